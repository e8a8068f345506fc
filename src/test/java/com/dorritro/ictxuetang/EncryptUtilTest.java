/*
 * Checks how getUrl picks a stream path from a JSON list of qualities: Middle wins over High, High
 * wins over Low, and empty input gives "".
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;

import com.dorritro.ictxuetang.util.EncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {

    @Test
    public void getUrlPicksMiddleBeforeHigh() {
        EncryptUtil util = EncryptUtil.getInstance();
        assertEquals("m.m3u8", util.getUrl("[{\"Quality\":\"High\",\"Path\":\"h.m3u8\"},{\"Quality\":\"Middle\",\"Path\":\"m.m3u8\"}]"));
        assertEquals("h.m3u8", util.getUrl("[{\"Quality\":\"Low\",\"Path\":\"l.m3u8\"},{\"Quality\":\"High\",\"Path\":\"h.m3u8\"}]"));
        // Empty text yields an empty path rather than an exception.
        assertEquals("", util.getUrl(""));
    }
}
