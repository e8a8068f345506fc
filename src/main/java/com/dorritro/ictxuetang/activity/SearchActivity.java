/*
 * Search screen that opens SingleWebViewActivity with the typed or tapped term and keeps a
 * per-user search history in shared preferences. The history is stored as JSON mapping a user key
 * to a list of terms, newest first, with at most 10 distinct entries. initViewData picks the user
 * key and attaches the keyboard search handler, which launches the search and saves the term.
 * onResume rebuilds the history tags from storage each time the screen returns, so a term saved
 * before leaving shows up on coming back. searchId is the key both paths use.
 */
package com.dorritro.ictxuetang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.adapter.SearchHotAdapter;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tag_flow)
    FlowLayout flowLayout;
    @BindView(R.id.et_search)
    EditText searchEdit;

    /**
     * Key into the stored history map: the cached user's id, or the literal "empty" when no user
     * info is cached, so all signed-out searches share one list.
     */
    String searchId;

    SearchHotAdapter adapter;
    String tmp[] = {"5G晋升", "网络直通车", "课程"};

    @Override
    protected int loadContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewData() {
        // Gson returns null for a null or empty string, which is how the no-user case reaches the
        // else branch.
        UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        if (userModel != null) {
            searchId = userModel.getUserId();
        } else {
            searchId = "empty";
        }
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.SearchParams, v.getText().toString());
                    bundle.putString(Constant.WebUrl, WebUrl.getInstance().search);
                    // The search screen opens even for empty text; only the history update below
                    // is skipped for empty input.
                    ActivityUtil.startNextActivity(SearchActivity.this, bundle, SingleWebViewActivity.class);

                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        String searchResult = SpUtil.getInstance().getString(Constant.SearchResult);
                        // With the raw Map.class, Gson builds a map whose values are lists of
                        // strings from the JSON arrays, which is what the typed reads below rely
                        // on.
                        Map<String, List<String>> searchMap = new Gson().fromJson(searchResult, Map.class);
                        if (searchMap == null) {
                            searchMap = new HashMap<>();
                        }
                        List<String> names = searchMap.get(searchId);
                        if (names == null) {
                            names = new ArrayList<>();
                        }
                        // The new term goes first so that, during de-duplication, its newest copy
                        // is the one kept.
                        names.add(0, v.getText().toString());
                        // Deduplicate while keeping order, at most 10 entries
                        Set<String> searchSet = new HashSet<>();
                        List<String> searchList = new ArrayList<>();
                        // Example: stored [b, a, c] and a search for "a" gives names [a, b, a, c],
                        // and the loop yields [a, b, c]. With 10 stored distinct terms and a new
                        // one, the oldest is dropped.
                        for (String item : names) {
                            if (searchSet.add(item)) {
                                if (searchList.size() < 10) {
                                    searchList.add(item);
                                }
                            }
                        }
                        // The list is emptied and refilled in place, then written back under the
                        // same key and stored as JSON.
                        names.clear();
                        names.addAll(searchList);
                        searchMap.put(searchId, names);
                        SpUtil.getInstance().put(Constant.SearchResult, new Gson().toJson(searchMap));
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps tags from piling up, since this runs on every resume.
        flowLayout.removeAllViews();
        String searchResult = SpUtil.getInstance().getString(Constant.SearchResult);
        Map<String, List<String>> searchMap = new Gson().fromJson(searchResult, Map.class);
        if (searchMap != null && searchMap.get(searchId) != null) {
            for (String name : searchMap.get(searchId)) {
                // Inflated with no parent; addView on the FlowLayout then gives it the layout's
                // default params.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, null);
                tv.setOnClickListener(v -> {
                    // A tapped tag fills the field, puts the caret at its end and opens the
                    // search. This path does not update the stored history.
                    searchEdit.setText(tv.getText().toString());
                    searchEdit.setSelection(tv.getText().toString().length());

                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.SearchParams, searchEdit.getText().toString());
                    bundle.putString(Constant.WebUrl, WebUrl.getInstance().search);
                    ActivityUtil.startNextActivity(this, bundle, SingleWebViewActivity.class);
                });
                tv.setText(name);
                flowLayout.addView(tv);
            }
        }
    }

    /**
     * Cancel closes the screen without searching.
     */
    @OnClick(R.id.tv_cancel)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
