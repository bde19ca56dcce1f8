/*
 * Builds the screen in code: the search field, a row of recent keywords from the "keyword"
 * setting, and a word list. The word list starts with the hot words. On each text change it is
 * cleared and refilled by two suggestion requests, whose answers arrive in SearchSuggestCallback
 * with kind 1 or 2. Clicking an item or using the field's editor action ends in search, which
 * opens CollectActivity with the keyword.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Prefs;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.ItemAdapter;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;
import com.tornerix.android.tv.ui.custom.CustomSearchView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.tasks.SwitchRunnable;
import app.tv.handlers.SearchEditorActionListener;
import app.tv.handlers.SearchSuggestCallback;
import config.SiteConfig;
import net.HttpClient;

/** The keyword, recent keywords and words: the hot ones, or both sources' suggestions for the keyword typed. */
public class SearchActivity extends Activity implements ItemAdapter.Listener, TextWatcher {
    public final Binding binding = new Binding();
    /**
     * Recent keywords, shown inside recordLayout.
     */
    public final KeywordAdapter mRecordAdapter = new KeywordAdapter(this);
    /**
     * Hot words or suggestions, replaced as the text changes.
     */
    public final ItemAdapter mAdapter = new ItemAdapter(this);

    public static final class Binding {
        public CustomSearchView keyword;
        public LinearLayout recordLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(binding.keyword = new CustomSearchView(this, null));
        root.addView(binding.recordLayout = new LinearLayout(this));
        RecyclerView record = new RecyclerView(this), word = new RecyclerView(this);
        binding.recordLayout.addView(record);
        root.addView(word);
        setContentView(root);
        record.setAdapter(mRecordAdapter);
        word.setAdapter(mAdapter);
        String records = Prefs.load("keyword");
        // The stored value is a JSON list; an empty value leaves the adapter empty.
        if (!records.isEmpty()) mRecordAdapter.setItems(App.instance.gson.fromJson(records, List.class));
        // The recent row is hidden when no keywords are stored.
        binding.recordLayout.setVisibility(mRecordAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        binding.keyword.setSingleLine();
        binding.keyword.setOnEditorActionListener(new SearchEditorActionListener(0, this));
        binding.keyword.addTextChangedListener(this);
        // The hot words use an empty keyword, so their address is requested as it is.
        request(com.bumptech.glide.AppConfig.current.hot, "", 0);
    }

    // Asks the word source of the kind at its address plus the keyword; none without an address.
    private void request(String url, String keyword, int kind) {
        // The keyword is URL-encoded as UTF-8 and appended, e.g. "a b" becomes "a+b"; an empty or
        // null address sends nothing.
        if (!TextUtils.isEmpty(url)) HttpClient.newCall(url + URLEncoder.encode(keyword, StandardCharsets.UTF_8)).enqueue(new SearchSuggestCallback(this, kind));
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Old words are cleared first, so a blank keyword leaves the list empty.
        mAdapter.setItems(List.of());
        String keyword = text.toString().trim();
        SiteConfig config = com.bumptech.glide.AppConfig.current;
        if (keyword.isEmpty()) return;
        // Both sources are asked, and each reply arrives with its own kind.
        request(config.suggest2, keyword, 1);
        request(config.suggest, keyword, 2);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void onItemClick(Object item, int position) {
        binding.keyword.setText(item.toString());
        search();
    }

    // Keeps the keyword among the recent ones and searches it on every site.
    public void search() {
        String keyword = binding.keyword.getText().toString().trim();
        // A blank field opens nothing.
        if (keyword.isEmpty()) return;
        // Runs on the calling thread, so it finishes before the results screen starts.
        new SwitchRunnable(this, keyword, 15).run();
        startActivity(new Intent(this, CollectActivity.class).putExtra("keyword", keyword));
    }
}
