/*
 * Exercises ItemInfoDB's round trip for one download row: a user id is stored in SpUtil first,
 * then a row built from an ItemInfo is inserted, read back through a status filter, updated and
 * deleted. The update step moves the row to status 3, so the same "status!=3" query that found it
 * before must now come back empty.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.database.ItemInfoDB;
import com.dorritro.ictxuetang.model.ItemInfo;
import com.dorritro.ictxuetang.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemInfoDBTest {

    @Test
    public void rowsAreStoredReadUpdatedAndDeletedPerUser() {
        // Sets u1 as the stored user before the database object is built; the row below carries
        // the same user id.
        SpUtil.getInstance().put(Constant.UserInfo, "{\"userId\":\"u1\"}");
        ItemInfoDB db = new ItemInfoDB(RuntimeEnvironment.getApplication(), ItemInfoDB.TABLE_HOME_PAGE);
        ItemInfo ware = new ItemInfo();
        ware.setCourseId("w1");
        ware.setTitle("第一讲");
        ware.setUrl("http://127.0.0.1/files/w1.mp4");
        ware.setFilePath("/sdcard/w1.mp4");
        ware.setUserId("u1");
        ware.setTotalSize(1234);
        db.addData(ItemInfoDB.convertMolde2Values(ware));

        assertTrue(db.hasThisItemID("w1"));
        // The new row has not been set to status 3, so it is the one match for "status!=?" with
        // "3".
        List<ItemInfo> pending = db.queryData("status!=?", new String[]{"3"});
        assertEquals(1, pending.size());
        assertEquals("第一讲", pending.get(0).getTitle());
        assertEquals(1234, pending.get(0).getTotalSize());

        ware.setStatus(3);
        // The whole model is converted again, so every column is rewritten from ware, not only
        // status; the row is matched on item_id "w1".
        db.updateData(ItemInfoDB.convertMolde2Values(ware), "item_id=?", new String[]{"w1"});
        assertTrue(db.queryData("status!=?", new String[]{"3"}).isEmpty());

        db.delData("w1");
        assertFalse(db.hasThisItemID("w1"));
    }
}
