/*
 * Test screen for opening any web page. On create it restores the last host and port text from the
 * key-value store. On jump it saves that text back and opens host plus port with the chosen debug
 * flag. jumpTest opens a fixed demo page under the configured base URL with debugging on.
 */
package com.talriren.oreolib.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.ixroro.business.base.HXBaseActivity;
import com.talriren.oreolib.R;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.config.AppConfig;
import app.util.WebPageLauncher;

import store.AppItemStore;

@Route(path = "/Oreo/OreoTestActivity")
public class OreoTestActivity extends HXBaseActivity {

    public TextView urlEdit;
    public TextView portEdit;
    public CheckBox debugCheckBox;

    public void jump(View view){
        String ipStr= urlEdit.getText().toString().trim();
        String ipEndStr=portEdit.getText().toString().trim();
        String url= ipStr+ ipEndStr;
        // onCreate reads these stored values back to prefill the fields next time.
        AppItemStore.getInstance().put("test_ipStr",!TextUtils.isEmpty(ipStr) ?ipStr :"");
        AppItemStore.getInstance().put("test_ipEndStr",!TextUtils.isEmpty(ipEndStr) ?ipEndStr :"");
        // If no checkbox was found, debugging defaults to on.
        boolean isDeBug= debugCheckBox!=null ? debugCheckBox.isChecked() : true;
        new StringBuilder().append("url: ").append(url).append(" isDebug: ").append(isDeBug);
        WebPageLauncher.openUrlFromActivity(url,isDeBug,this);
    }

    public void jumpTest(View view){
        Toast.makeText(this,"test",Toast.LENGTH_SHORT).show();
        WebPageLauncher.openUrlFromActivity(AppConfig.baseUrl + "/demo/courseware/id/123/test/1",true,this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oreo_test_activity);
        String ipStr=AppItemStore.getInstance().get("test_ipStr");
        String ipEndStr=AppItemStore.getInstance().get("test_ipEndStr");

        urlEdit = findViewById(R.id.test_et_web_url);
        portEdit = findViewById(R.id.test_et_web_port);
        debugCheckBox= findViewById(R.id.oreo_test_cb);
        // Empty stored values leave the layout's own text in the fields.
        if (!TextUtils.isEmpty(ipStr)) {
            urlEdit.setText(ipStr);
        }
        if (!TextUtils.isEmpty(ipEndStr)) {
            portEdit.setText(ipEndStr);
        }
    }


}
