/*
 * Checks the search history on SearchActivity: each submitted term opens the search web page with
 * that term, and the tag row keeps the ten newest distinct terms, newest first. The activity is
 * paused and resumed before history reads the FlowLayout's children back as text.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorritro.ictxuetang.activity.SearchActivity;
import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.nex3z.flowlayout.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends ServerTest {

    private static List<String> history(SearchActivity activity) {
        FlowLayout flow = activity.findViewById(R.id.tag_flow);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            names.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void historyKeepsTenNewestFirstWithoutRepeatsAndTagsSearchAgain() {
        ActivityController<SearchActivity> controller = track(Robolectric.buildActivity(SearchActivity.class).setup());
        SearchActivity search = controller.get();
        EditText edit = search.findViewById(R.id.et_search);
        // Twelve searches, with "网络" repeated last: the repeat moves to the front instead of
        // showing twice, so eleven distinct terms remain and the oldest, "5G", is dropped to keep
        // ten.
        for (String term : new String[]{"5G", "网络", "云", "a", "b", "c", "d", "e", "f", "g", "h", "网络"}) {
            edit.setText(term);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent results = shadowOf(search).getNextStartedActivity();
            assertEquals(WebUrl.getInstance().search, results.getStringExtra(Constant.WebUrl));
            assertEquals(term, results.getStringExtra(Constant.SearchParams));
        }
        controller.pause().resume();
        assertEquals(List.of("网络", "h", "g", "f", "e", "d", "c", "b", "a", "云"), history(search));

        ((FlowLayout) search.findViewById(R.id.tag_flow)).getChildAt(3).performClick();
        Intent again = shadowOf(search).getNextStartedActivity();
        assertEquals(SingleWebViewActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("f", again.getStringExtra(Constant.SearchParams));
    }
}
