package com.common.base.view.widget.business.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.common.base.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The words the server suggests for what is typed: search(key) asks the set request for them and
 * shows them; a tapped word goes to the click listener with its position. Hidden while there are none.
 */
public class SearchHintListView extends ListView {
    private final List<String> hints = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private Function<String, Observable> observable;
    private OnHintClickListener clickListener;
    private Disposable request;

    public SearchHintListView(Context context) {
        this(context, null);
    }

    public SearchHintListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, hints);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            String key = hints.get(position);
            hide();
            if (clickListener != null) {
                clickListener.onClick(position, key);
            }
        });
        setVisibility(GONE);
    }

    /** The request that answers the suggestions (a BaseResponse of a string list) for a key. */
    public void setObservable(Function<String, Observable> observable) {
        this.observable = observable;
    }

    public void setOnClickListener(OnHintClickListener listener) {
        clickListener = listener;
    }

    /** Asks for the suggestions of the key; an empty key hides the list. */
    @SuppressWarnings("unchecked")
    public void search(String key) {
        if (request != null) {
            request.dispose();
        }
        if (TextUtils.isEmpty(key) || observable == null) {
            hide();
            return;
        }
        try {
            request = ((Observable<BaseResponse<List<String>>>) observable.apply(key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> show(response.data), error -> hide());
        } catch (Throwable e) {
            hide();
        }
    }

    private void show(List<String> words) {
        hints.clear();
        if (words != null) {
            hints.addAll(words);
        }
        adapter.notifyDataSetChanged();
        setVisibility(hints.isEmpty() ? GONE : VISIBLE);
    }

    public void hide() {
        if (request != null) {
            request.dispose();
            request = null;
        }
        hints.clear();
        adapter.notifyDataSetChanged();
        setVisibility(GONE);
    }

    public interface OnHintClickListener {
        void onClick(int position, String key);
    }
}
