package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The texts of the QR codes found in a picture: the one code's "result", or the several codes'
 * "results". Picking one returns it as "QRCode_URL".
 */
public class MoreAnalyseQRCodeResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> results = getIntent().getStringArrayListExtra("results");
        if (results == null) {
            results = new ArrayList<>();
            String result = getIntent().getStringExtra("result");
            if (result != null) {
                results.add(result);
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results));
        ArrayList<String> texts = results;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("QRCode_URL", texts.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        setContentView(listView);
    }
}
