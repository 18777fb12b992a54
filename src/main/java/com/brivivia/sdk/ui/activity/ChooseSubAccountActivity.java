package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SubAccountAdapter;

/**
 * Lists the signed-in user's sub-accounts to pick one. A pick of an available sub-account makes it
 * the current account and returns it as the Parcelable extra "sub_account" with RESULT_OK.
 */
public class ChooseSubAccountActivity extends Activity {

    public static final String EXTRA_SUB_ACCOUNT = "sub_account";

    public RecyclerView subAccountList;
    public SubAccountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After super.onCreate this activity is the current one, so the adapter below is made in
        // choose mode.
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutResources.activity_choose_sub_account);
        subAccountList = findViewById(ResourceIds.IdResources.recycler_sub_accounts);
        subAccountList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SubAccountAdapter();
        adapter.setSelectableItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SubAccountInfo>() {
            @Override
            public void onItemClick(int position, SubAccountInfo data) {
                choose(data);
            }
        });
        adapter.addDatas(UserManager.getSubAccounts());
        subAccountList.setAdapter(adapter);
    }

    /** Status 1 is available; any other status gets a toast. */
    public void choose(SubAccountInfo info) {
        if (info == null) {
            return;
        }
        if (info.getStatus() != 1) {
            ToastUtil.show("该小号正在交易中，不支持登录");
            return;
        }
        UserManager.setCurrentAccount(info);
        Intent data = new Intent();
        data.putExtra(EXTRA_SUB_ACCOUNT, info);
        setResult(RESULT_OK, data);
        finish();
    }
}
