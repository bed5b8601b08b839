/*
 * Screen with four rows, each resetting one local data store after the storage permission is
 * granted and the user confirms a dialog. The herbs, prescription and address rows delete their
 * database file from the app's database directory by name. The herbs reset then downloads a fresh
 * library and writes it through DbHerbsHelper. The address-list row passes an empty name, which
 * falls to the default branch and deletes every Addressbean object from the default Realm.
 */
package com.yx.tongjun.mine.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.Addressbean;
import app.data.model.HerbsLibraryEntity;
import app.data.response.BaseResponseVO;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.tongjun.base.db.DbHerbsHelper;
import com.yx.tongjun.base.presenter.MedicalCasesPresenter;
import com.yx.tongjun.mine.databinding.ActivityResetDbBinding;
import com.yx.tongjun.widgets.dialog.CommonDialog;

import io.realm.Realm;

import java.io.File;

/**
 * 重置本地数据库
 */
public class ResetDbActivity extends BaseActivity {

    /**
     * View binding created in onCreate before initView reads it, so the inflate must come first.
     */
    private ActivityResetDbBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetDbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void initView() {
        binding.includeToolbar.tvTitle.setText("重置本地库");
        // Each row handler only picks a database name and hands it to checkPermission, which does
        // the actual work.
        binding.includeToolbar.ivBack.setOnClickListener(this::onBackClick);
        binding.rlResetHerbs.setOnClickListener(this::onResetHerbsClick);
        binding.rlResetPrescription.setOnClickListener(this::onResetPrescriptionClick);
        binding.rlRestAddress.setOnClickListener(this::onResetAddressClick);
        binding.rlRestAddressList.setOnClickListener(this::onResetAddressListClick);
    }

    /**
     * 重置地址库
     * @param view View
     */
    private void onResetAddressClick(View view) {
        checkPermission( "address.db");
    }

    /**
     * 重置地址列表
     * @param view View
     */
    private void onResetAddressListClick(View view) {
        // The empty name matches no case in checkPermission's switch, so it selects the Realm
        // cleanup in the default branch.
        checkPermission( "");
    }
    /**
     * 重置处方
     * @param view View
     */
    private void onResetPrescriptionClick(View view) {
        checkPermission("prescription.db");
    }

    private void onBackClick(View view) {
        finish();
    }
    /**
     * 重置药材
     * @param view View
     */
    private void onResetHerbsClick(View view) {
        checkPermission("herbsinfo2.db");

    }
    /**
     * fileName is captured by the callbacks and used only after both the permission grant and the
     * dialog answer; every row asks for WRITE_EXTERNAL_STORAGE.
     */
    private void checkPermission(String fileName) {
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void hasPermission() {
                // 负按钮为“确定”，因此 confirm 为 false 时执行重置
                new CommonDialog(self, "确定要重置数据库吗？", (dialog, confirm) -> {
                    if (!confirm) {
                        // Any name other than the three file names, including "", reaches the
                        // default branch.
                        switch (fileName) {
                            case "herbsinfo2.db": {
                                resetHerbs();
                            }
                            break;
                            case "prescription.db": {
                                resetPrescription();
                            }
                            break;
                            case "address.db": {
                                resetAddress();
                                break;
                            }
                            default:
                                // try-with-resources closes this Realm instance after the
                                // transaction, which deletes all Addressbean rows in one step.
                                try (Realm addressRealm = Realm.getDefaultInstance()) {
                                    addressRealm.executeTransaction(realm -> realm.where(Addressbean.class)
                                            .findAll()
                                            .deleteAllFromRealm());
                                }
                                ToastUtils.showLong("重置完成");
                                break;
                        }
                    }
                })
                        .setNegativeButton("确定")
                        .setPositiveButton("再看看")
                        .setTitle("提示").show();
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("重置数据库失败，没有存储权限。");
                LogUtils.d("没有存储权限");
            }
        };
        requestPermissions("获取药材库是否需要更新需要读取权限", permissionCallback, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }

    /**
     * 重置处方
     */
    private void resetPrescription() {
        // The toast appears only when FileUtils.delete reports success; otherwise the method ends
        // without any message.
        if (FileUtils.delete(new File(getDatabasePath("prescription.db").getAbsolutePath()))) {
            ToastUtils.showLong("重置完成");
        }
    }

    /**
     * 重置药材
     */
    private void resetHerbs() {
        // Loading is shown before the delete; it is dismissed right away if the delete fails, or
        // in onSuccess after the new data is written.
        showLoading("数据库更新中...");
        if (FileUtils.delete(new File(getDatabasePath("herbsinfo2.db").getAbsolutePath()))) {
            ToastUtils.showLong("旧数据已删除，正在加载新数据");
            // The version is read from a new DbHerbsHelper after the old file was deleted and sent
            // with the request; the returned list is then written by another new helper.
            MedicalCasesPresenter.getNewHerbsinfoLibrary(this, new DbHerbsHelper(self).getHerbsDatabaseVer(), new BaseObserver<HerbsLibraryEntity>(this, true) {
                @Override
                public void onSuccess(BaseResponseVO<HerbsLibraryEntity> model) {
                    new DbHerbsHelper(ResetDbActivity.this.self).updateHerbsDatabase(model.getData().getList());
                    ToastUtils.showLong("重置完成");
                    ResetDbActivity.this.dismissLoading();
                }
            });
        } else dismissLoading();
    }

    /**
     * 重置地址
     */
    private void resetAddress() {
        if (FileUtils.delete(new File(getDatabasePath("address.db").getAbsolutePath()))) {
            ToastUtils.showLong("重置完成");
        }
    }


}
