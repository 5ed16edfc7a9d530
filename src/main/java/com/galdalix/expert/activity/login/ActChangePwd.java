/*
 * Changes the signed-in user's password. The confirm button validates the two fields and then
 * sends one "modifyPwd" request through loadData, and the reply comes back to disposeMessage. A
 * success closes the screen; any other code shows the server's text and the screen stays open. The
 * two clear icons each empty only their own field.
 */
package com.galdalix.expert.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.ChangePwdJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActChangePwd extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.change_pwd_h)
    private XItemHeadLayout change_pwd_h;
    @ViewInject(R.id.new_pwd)
    private EditText new_pwd;
    @ViewInject(R.id.new_pwd_2)
    private EditText new_pwd_2;
    @ViewInject(R.id.sure_pwd)
    private Button sure_pwd;
    @ViewInject(R.id.img_password_cancel)
    private ImageView img_password_cancel;
    @ViewInject(R.id.img_password_cancel2)
    private ImageView img_password_cancel2;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_change_pwd);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        change_pwd_h.setTitle("修改密码");
        change_pwd_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sure_pwd.setOnClickListener(this);
        img_password_cancel.setOnClickListener(this);
        img_password_cancel2.setOnClickListener(this);
    }

    /**
     * loadId is ignored, which is why onClick can pass null. The new password is read from the
     * field again here, so what is sent is the same trimmed value that just passed validation.
     */
    @Override
    public void dataLoad(int[] loadId) {
        loadData(
                new Updateone[]{
                        new Updateone2json("modifyPwd",new String[][]{{"userId",F.USERID},
                                {"newPwd",new_pwd.getText().toString().trim()}})
                }
        );
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        // Only a built "modifyPwd" reply is acted on. Code "200" means success; any other code
        // shows json.text and leaves the fields as they are.
        if (data.build != null) {
            if (data.mgetmethod.equals("modifyPwd")) {
                ChangePwdJson json = (ChangePwdJson) data.build;
                if(json.code.equals("200")) {
                    ToastShow.Toast(this, "密码修改成功");
                    finish();
                } else {
                    ToastShow.Toast(this, json.text);
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_password_cancel:
                new_pwd.setText("");
                break;
            case R.id.img_password_cancel2:
                new_pwd_2.setText("");
                break;
            case R.id.sure_pwd:
                String pwd="";
                pwd=new_pwd.getText().toString().trim();
                // An empty field and the literal text "null" are both rejected before the length
                // check runs.
                if("".equals(pwd)||pwd==null||pwd.equals("null")){
                    ToastShow.Toast(this,"新密码不能为空");
                    return;
                }
                // Allows 6 to 32 characters after trimming. For example, a length of 5 or 33 is
                // rejected, while 6 and 32 pass.
                if(pwd.length()<6||pwd.length()>=33){
                    Toast.makeText(this,"密码限制为6-32位",Toast.LENGTH_LONG).show();
                    return;
                }
                // Both fields are trimmed before the comparison, so trailing spaces in either
                // field do not cause a mismatch.
                if(!new_pwd.getText().toString().trim().equals(new_pwd_2.getText().toString().trim())){
                    ToastShow.Toast(this,"确认密码和新密码不一致\u036c");
                    return;
                }
                dataLoad(null);
                break;
        }
    }
}
