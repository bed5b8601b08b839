/*
 * Builds a herbal prescription list from free text that comes from the clipboard, from a cropped
 * photo sent for handwriting recognition, or from voice input, and each source ends in an editable
 * preview dialog. Confirmed text is parsed into herb names and doses. Each name is looked up in
 * the local herb database under the static tc_id, py_id and brand_id filters, and a row is added
 * with status 0 (not found), 1 (matched) or 2 (duplicate). A custom keyboard, driven by EventBus
 * events, edits the chosen row's EditText, and each edit refreshes a suggestion list. Submit
 * returns the rows only when checkMuster finds nothing left to fix.
 */
package com.yx.tongjun.base.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.base.activity.BaseActivity;
import app.base.activity.BaseEventBusActivity;
import app.ixriro.BaiduUtils;
import app.ixriro.BaiduWords;
import app.data.model.HerbsInformationEntity;
import app.data.model.HerbsQuickEntity;
import app.util.Base64;
import app.util.HerbTextParser;
import app.util.NewPhotoUtils;
import app.util.PhotoUtils;
import app.util.Utils;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yalantis.ucrop.UCrop;
import com.yx.tongjun.base.R;
import com.yx.tongjun.base.databinding.ActivityQucikPrescriptionBinding;
import com.yx.tongjun.base.db.DbHerbsHelper;
import com.yx.tongjun.base.dialog.ContextPreviewDialog;
import com.yx.tongjun.base.event.QuickPageKeyboardEvent;
import com.yx.tongjun.base.ui.adapter.EnglishKeyboardQuick;
import com.yx.tongjun.base.ui.adapter.HerbsInformationQuickAdapter;
import com.yx.tongjun.base.ui.adapter.QuickPrescriptionAdapter;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three filter ids are static so that startForResult can set them before an instance exists;
 * all other screen state is per instance.
 */
public class QuickPrescriptionActivity extends BaseEventBusActivity {

    private ActivityQucikPrescriptionBinding binding;
    /**
     * 选中的EditText
     */
    private EditText operateEditText;

    /**
     * Only one keyboard is kept, because openEnglishKeyboard dismisses the previous one before it
     * creates another.
     */
    private EnglishKeyboardQuick englishKeyboard;

    /**
     * Request codes for the gallery pick and the camera capture, handled in onActivityResult
     * together with UCrop.REQUEST_CROP.
     */
    private static final int RC_PICK = 160, RC_CAMERA = 161;

    /**
     * The camera output target: a file URI below API 24 and a FileProvider content URI from 24 on.
     */
    private Uri imageUri;
    /**
     * The source handed to cropImage from either the pick path or the camera path.
     */
    private Uri newUri;

    /**
     * The crop output always goes to this fixed name in the cache dir, so each crop overwrites the
     * last one.
     */
    private static final String CROPPED_IMAGE_NAME = "CropImage";

    /**
     * The timestamp is taken once per instance, so every capture in one visit writes the same file
     * in the public Pictures directory.
     */
    private File fileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + System.currentTimeMillis() + ".jpg");

    /**
     * 当前输入法位置
     */
    private int nameOpPosition = -1;

    /**
     * Kept so setKeyboard can detach it from the previous field; otherwise an old field would keep
     * changing statuses and running searches.
     */
    private TextWatcher nameWatcher;

    /**
     * 过滤用的类目
     */
    private static String tc_id = "";
    /**
     * Set only by startForResult and read by every database lookup and by the search adapter;
     * being static, they stay in force until the next startForResult call.
     */
    private static String py_id = "";
    private static String brand_id = "";

    /**
     * Holds the latest preview dialog so onContextConfirm can dismiss it.
     */
    private ContextPreviewDialog dialog;
    /**
     * The prescription rows; the source for validation, for duplicate marking and for the returned
     * result.
     */
    private QuickPrescriptionAdapter mAdapter;
    private HerbsInformationQuickAdapter mSearchedAdapter;

    /**
     * Extra key under which the row list is returned.
     */
    public static final String QUICK_DATA = "quick_data";

    private File newFile;

    /**
     * @param activity    activity
     * @param requestCode requestCode
     * @param tc_id       tc_id
     * @param py_id       py_id
     * @param brand_id    brand_id
     */
    public static void startForResult(BaseActivity activity,
                                      int requestCode, String tc_id, String py_id,
                                      String brand_id) {
        Intent intent = new Intent(activity, QuickPrescriptionActivity.class);
        // The filters are stored in static fields rather than as intent extras, so they must be
        // set before the activity starts and they apply to any instance created afterwards.
        QuickPrescriptionActivity.tc_id = tc_id;
        QuickPrescriptionActivity.py_id = py_id;
        QuickPrescriptionActivity.brand_id = brand_id;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Called from onCreate after binding is inflated, so binding is non-null here.
     */
    @Override
    protected void initView() {

        binding.includeToolbar.titleText.setText("极速录药方");
        binding.includeToolbar.backButton.setOnClickListener(this::onBackClick);

        // Clipboard, photo and voice each lead to the preview dialog, and submit validates the
        // rows and returns them.
        binding.tvClipboard2Text.setOnClickListener(this::onClipboardClick);
        binding.tvPhoto2Text.setOnClickListener(this::onPhotoClick);
        binding.tvVoice2Text.setOnClickListener(this::startVoiceInput);
        binding.submit.setOnClickListener(this::onSubmitClick);
    }

    private void startVoiceInput(View view) {//语音
        // Once RECORD_AUDIO is granted, the dialog opens with empty text and its voice flag set;
        // any text reaches dealContext only through the dialog's confirm callback.
        requestPermissions("语音识别需要用到录音权限", new PermissionCallback() {

            @Override
            public void hasPermission() {
                openDialog("", true);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("使用语音识别失败，没有录音权限。");
                LogUtils.d("没有录音权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    private void onSubmitClick(View view) {
        confirmFinish();
    }

    private void onPhotoClick(View view) {//照片
        showActionSheet();
    }

    private void onClipboardClick(View view) {
        // The text is trimmed, and an empty clipboard still opens the dialog; dealContext rejects
        // empty content later.
        openDialog(ClipboardUtils.getText().toString().trim(), false);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The photo flow runs pick or camera, then cropImage, then
        // REQUEST_CROP, then handleCropResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case RC_PICK:
                    if (Utils.hasSdcard()) {
                        // The gallery URI is resolved to a file path and rewrapped as a file URI
                        // for cropping, and a compressed copy is stored in newFile.
                        newUri = Uri.fromFile(new File(PhotoUtils.getPath(this, data.getData())));
                        String pags = NewPhotoUtils.compressImage(newUri.getPath());
                        newFile = new File(pags);
                    } else {
                        // With no SD card, the break skips cropping entirely.
                        ToastUtils.showLong("设备没有SD卡！");
                        break;
                    }
                    if (newUri != null) {
                        cropImage(newUri);
                    }
                    break;
                case RC_CAMERA:
                    newUri = imageUri;
                    String path = imageUri.getPath();
                    newFile = new File(NewPhotoUtils.compressImage(path));
                    // From API 24, imageUri is a content URI whose path is not the file on disk,
                    // so the compressed copy is rebuilt from fileUri directly.
                    if (Build.VERSION.SDK_INT >= 24) {
                        newFile = new File(NewPhotoUtils.compressImage(fileUri.getAbsolutePath()));
                    }
                    if (newUri != null) {
                        cropImage(newUri);
                    }
                    break;
            }
        }
    }

    private void autoObtainCameraPermission() {
        requestPermissions("拍照生成图片，需要相机权限", new PermissionCallback() {

            @Override
            public void hasPermission() {
                if (Utils.hasSdcard()) {
                    // File URIs handed to another app are refused from API 24, hence the
                    // FileProvider content URI there; its authority must match the provider
                    // declared for the app.
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(QuickPrescriptionActivity.this, "com.yx.tongjun.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(QuickPrescriptionActivity.this, imageUri, RC_CAMERA);
                } else {
                    ToastUtils.showLong("请为设备插入SD卡！");
                }
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("请前往权限管理页面打开相机！！");
            }
        }, new String[]{Manifest.permission.CAMERA});
    }

    private void autoObtainStoragePermission() {
        requestPermissions("从相册选择图片，需要相册读取权限", new PermissionCallback() {

            @Override
            public void hasPermission() {
                // The picked image comes back through onActivityResult with RC_PICK.
                PhotoUtils.openPic(QuickPrescriptionActivity.this, RC_PICK);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("请前往权限管理页面打开存储权限！！");
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    //启动裁剪
    private void cropImage(Uri sourceUri) {
        //裁剪后保存到文件中
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), CROPPED_IMAGE_NAME + ".jpg"));
        // A 16:9 crop capped at 500 px on each side ends near 500 by 281 px, which keeps the
        // Base64 payload small.
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(16, 9)
                .withMaxResultSize(500, 500)
                .start(this);
    }

    //获取裁剪后的结果
    private void handleCropResult(@Nullable Intent result) {
        // The output is a file URI in the cache dir; it is turned into a path through
        // java.net.URI, decoded to a bitmap and Base64-encoded for recognition.
        final Uri resultUri = UCrop.getOutput(result);
        try {
            URI originalUri = new URI(resultUri.toString());
            String filePath = new File(originalUri).getPath();
            String img = Base64.bitmapToBase64(BitmapFactory.decodeFile(filePath));
            handwriting(img);
        } catch (URISyntaxException e) {
            ToastUtils.showLong("获取裁剪结果失败");
            e.printStackTrace();
        }

    }

    /**
     * 手写识别
     */
    private void handwriting(String base64) {
        new BaiduUtils().handwriting(base64, new BaiduUtils.HandwritingSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                // A recognition failure shows only its message, and no dialog opens.
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Parsing and opening the dialog run on the UI thread because the dialog needs it.
                // Every recognised line is prefixed with a space, so the results "A" and "B"
                // become " A B" before parsing.
                runOnUiThread(() -> {
                    BaiduWords baiduWords = GsonUtils.fromJson(s, BaiduWords.class);
                    List<BaiduWords.WordsResultDTO> wordsResult = baiduWords.getWords_result();
                    String words = "";//返回的汉字
                    for (BaiduWords.WordsResultDTO dto : wordsResult) {
                        words += " " + dto.getWords();
                    }
                    openDialog(words, false);
                });
            }
        });
    }

    private void openDialog(String context, Boolean isVoice) {
        // Each call replaces the field with a new dialog, so only the latest one is dismissed on
        // confirm; the callback receives the dialog's EditText.
        dialog = new ContextPreviewDialog(QuickPrescriptionActivity.this, v -> onContextConfirm(v), isVoice);
        // Back and outside touches cannot close the dialog, so it closes only through its own
        // controls.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContext(context);
    }

    private void onContextConfirm(EditText view) {
        // The text is processed before dismissing, and the dialog closes even when dealContext
        // rejects the text with a toast.
        dealContext(view.getText().toString());
        dialog.dismiss();
    }

    private void dealContext(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请检查内容");
            return;
        }

        // Empty text and text in which no herb is recognised both stop with a toast before any row
        // is added.
        List<HerbTextParser.Herb> parsed = HerbTextParser.parse(content);
        if (parsed.isEmpty()) {
            ToastUtils.showLong("没有识别到药材，请检查内容");
            return;
        }

        List<HerbsQuickEntity> entities = new ArrayList<>();
        for (HerbTextParser.Herb herb : parsed) {   // 遍历识别结果，通过tc_id、py_id、brand_id在本地数据库中精确匹配药材，匹配到则直接选中
            String name = herb.name;
            // The precise lookup uses the three static filters and takes the first hit as status
            // 1. On a miss, a placeholder that holds only the parsed name gets status 0, plus
            // fuzzy candidates for the replace button.
            DbHerbsHelper dbHerbsHelper = new DbHerbsHelper(self);
            List<HerbsInformationEntity> list = dbHerbsHelper.getAndSearchHerbsPrecise(name, tc_id, py_id, brand_id);
            HerbsQuickEntity entity = new HerbsQuickEntity();
            HerbsInformationEntity herbEntity;
            if (!list.isEmpty()) {
                herbEntity = list.get(0);//取第一个匹配结果
                entity.setStatus(1);
            } else {
                herbEntity = new HerbsInformationEntity();
                herbEntity.setH_name(name);
                entity.setStatus(0);
                setReplaceHerbs(name, entity);
            }
            entity.setEntity(herbEntity);
            // Without a given dose the weight is empty, which parseWeight reads as 0 and
            // checkMuster counts as missing.
            entity.setWeight(herb.doseGiven ? herb.dose : "");  // 识别有药量则填充药量，缺省只填入名称
            entities.add(entity);
        }

        // New rows are appended to the existing ones, so duplicates are marked across the whole
        // list before the tips update.
        mAdapter.addData(entities);
        setRepeatState();
        dealTips();
    }

    private void dealTips() {
        // For example, 3 rows hide the empty hint and show a count of 3.
        int itemCount = mAdapter.getItemCount();
        if (itemCount > 0) {
            binding.tvTips1.setVisibility(View.GONE);
            binding.tvTips2.setVisibility(View.VISIBLE);
            binding.tvTips2.setText("共" + itemCount + "位药材");
        } else {
            binding.tvTips1.setVisibility(View.VISIBLE);
            binding.tvTips2.setVisibility(View.GONE);
        }
    }

    private void confirmFinish() {
        // 判断没处理完的数据，包括名称状态为查找不到，重复，已有药材克数没有填写
        String msg = checkMuster();
        // A null message means every row passed; the cast needs the adapter's list to be
        // Serializable, and result code 10000 is what the caller receives.
        if (msg == null) {
            Intent data = new Intent();
            data.putExtra(QUICK_DATA, (Serializable) mAdapter.getData());
            setResult(10000, data);
            finish();
        } else {
            ToastUtils.showLong(msg);
        }
    }

    private String checkMuster() {
        int notFind = 0, repeat = 0, unWriteWeight = 0;
        List<HerbsQuickEntity> list = mAdapter.getData();
        // Each row counts once, in the order status 0, then status 2, then weight, so a duplicate
        // without a weight counts only as a duplicate.
        for (HerbsQuickEntity entity : list) {
            if (entity.getStatus() == 0) {
                notFind++;
            } else if (entity.getStatus() == 2) {
                repeat++;
            } else if (parseWeight(entity.getWeight()) <= 0) {
                unWriteWeight++;
            }
        }
        List<String> msgList = new ArrayList<>();
        if (notFind > 0) msgList.add(notFind + "味未找到");
        if (repeat > 0) msgList.add(repeat + "味重复");
        if (unWriteWeight > 0) msgList.add(unWriteWeight + "味未填克数");
        if (msgList.isEmpty()) {
            return null;
        }
        // Rows with statuses 0, 2 and 1, the last with weight "abc", give three parts joined by
        // the enumeration comma inside one message.
        return "存在" + TextUtils.join("、", msgList) + "的药材，请修改后再次提交";
    }

    private static double parseWeight(String weight) {
        // Null, empty and non-numeric input give 0; " 12.5 " gives 12.5; "-3" gives -3, which
        // checkMuster also treats as not filled.
        if (TextUtils.isEmpty(weight)) return 0d;
        try {
            return Double.parseDouble(weight.trim());
        } catch (NumberFormatException ignore) {
            return 0d;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView dereferences it, and the adapters are created
        // after it.
        binding = ActivityQucikPrescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

        initAdapter();
        initSearchAdapter();
    }

    private void initAdapter() {
        mAdapter = new QuickPrescriptionAdapter(this);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delete removes the row and refreshes the tips. Replace swaps in the first fuzzy
        // candidate, sets status 1 and clears the candidates so the swap cannot repeat.
        if (view.getId() == R.id.ivDelete) {
            mAdapter.remove(position);
            dealTips();
        } else if (view.getId() == R.id.btn_replace_herbs) {
            HerbsQuickEntity entity = mAdapter.getItem(position);
            ArrayList<HerbsInformationEntity> list = entity.getReplaceHerbs();
            if (list != null && !list.isEmpty()) {
                entity.setEntity(list.get(0));
                entity.setStatus(1);
                list.clear();
                mAdapter.notifyItemChanged(position);
            }
        }
        // Recomputed after any child click, because a delete or a replacement can create or clear
        // duplicates.
        setRepeatState();
    }

    private void setRepeatState() {
        List<HerbsQuickEntity> data = mAdapter.getData();

        // Two passes: first count the names, then mark every name seen more than once as status 2.
        // A row leaving status 2 is checked against the database to get 1 or 0. For rows A, A, B,
        // both A rows become 2; after one is deleted, the other becomes 1 or 0.
        Map<String, Integer> countMap = new HashMap<>();
        for (HerbsQuickEntity entity : data) { // 重复的药材标记为重复状态，不再重复时恢复
            String name = herbNameOf(entity);
            // Empty names are neither counted nor marked.
            if (TextUtils.isEmpty(name)) continue;
            Integer count = countMap.get(name);
            countMap.put(name, count == null ? 1 : count + 1);
        }

        for (HerbsQuickEntity entity : data) {
            String name = herbNameOf(entity);
            Integer count = TextUtils.isEmpty(name) ? null : countMap.get(name);
            if (count != null && count > 1) {
                entity.setStatus(2);
            } else if (entity.getStatus() == 2) {
                entity.setStatus(hasExactMatch(name) ? 1 : 0);
            }
        }

        // The whole list is redrawn because any row may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /** Whether the herb database holds this exact name under the screen's tc_id, py_id and brand_id. */
    private boolean hasExactMatch(String name) {
        // The same precise lookup dealContext uses, through a new helper on each call.
        return !new DbHerbsHelper(self).getAndSearchHerbsPrecise(name, tc_id, py_id, brand_id).isEmpty();
    }

    private String herbNameOf(HerbsQuickEntity entity) {
        // A row without an inner entity yields an empty name, which setRepeatState skips.
        return entity == null || entity.getEntity() == null ? "" : entity.getEntity().getH_name();
    }

    private void setReplaceHerbs(String name, HerbsQuickEntity entity) {
        DbHerbsHelper dbHerbsHelper = new DbHerbsHelper(self);
        List<HerbsInformationEntity> list = dbHerbsHelper.getAndSearchHerbs(name, tc_id, py_id, brand_id);
        // The cast requires the helper to return an ArrayList; any other List type throws
        // ClassCastException here.
        entity.setReplaceHerbs((ArrayList<HerbsInformationEntity>) list);
    }

    private void initSearchAdapter() {
        // startForResult puts no "ratio" extra, so the adapter gets the 1.0 default unless another
        // caller supplies it.
        double ratio = getIntent().getDoubleExtra("ratio", 1.0d);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        mSearchedAdapter = new HerbsInformationQuickAdapter(this, tc_id, ratio);
        mSearchedAdapter.setEmptyView(emptyView);
        mSearchedAdapter.setOnItemClickListener(this::onSearchItemClick);
        binding.searchRecyclerView.setAdapter(mSearchedAdapter);
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        changeListItem(mSearchedAdapter.getItem(position));
    }

    private void changeListItem(HerbsInformationEntity item) {
        // Needs setKeyboard to have run first. Setting the text fires the watcher again, so the
        // chosen name is rechecked and searched.
        operateEditText.setText(item.getH_name());
        operateEditText.setCursorVisible(false);
    }

    /*唤起键盘*/
    private void openEnglishKeyboard() {
        closeEnglishKeyboard();
        englishKeyboard = new EnglishKeyboardQuick(this);
    }

    private void closeEnglishKeyboard() {
        if (englishKeyboard != null) {
            englishKeyboard.dismiss();
            englishKeyboard = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardEvent(QuickPageKeyboardEvent event) {
        String s;
        switch (event.type) {
            case 4:
                setKeyboard(operateEditText);
                operateEditText.setText("");
                break;
            case 1:
                s = operateEditText.getText().toString();
                if ("删除".equals(event.key)) {
                    if (s.length() > 0) {
                        s = s.substring(0, s.length() - 1);
                    }
                } else {
                    s = s + event.key;
                }
                operateEditText.setText(s);
                // Moves the cursor to the end so the next key appends after the new text.
                operateEditText.setSelection(s.length());
                break;
        }
    }

    public void operPosition(int position) {
        // The row index the watcher updates; it stays -1 until set.
        this.nameOpPosition = position;
    }

    /**
     * 设置底部布局高度
     *
     * @param height
     */
    public void setBottomViewHeight(int height) {
        // Assumes bottomView sits in a LinearLayout; a height of 0 also hides the suggestion box,
        // but a non-zero height does not show it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bottomView.getLayoutParams();
        params.height = height;
        binding.bottomView.setLayoutParams(params);
        if (height == 0) {
            binding.bottomBox.setVisibility(View.GONE);
        }
    }

    /**
     * 设置输入框
     *
     * @param OperateEditText
     */
    public void setKeyboard(View OperateEditText) {
        // Detaches the old watcher so only the current field drives status changes and searches.
        if (operateEditText != null && nameWatcher != null) {
            operateEditText.removeTextChangedListener(nameWatcher);
        }
        operateEditText = (EditText) OperateEditText;
        // Hides the system soft input so that only the custom keyboard types into the field.
        KeyboardUtils.hideSoftInput(self);
        openEnglishKeyboard();
        operateEditText.addTextChangedListener(nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                /*搜索*/
                HerbsQuickEntity content = mAdapter.getItem(nameOpPosition);
                // An edit to a name with an exact match puts the row back to status 1, so
                // checkMuster then checks only its weight.
                if (hasExactMatch(s.toString().trim())) {
                    content.setStatus(1);
                }
                // The trimmed text drives the suggestions, and a name without an exact match keeps
                // its current status.
                updateSearchResult(s.toString().trim());
            }

        });
    }

    public void updateSearchResult(String herbName) {
        // Empty text hides the box and clears the suggestions; otherwise the box shows and the
        // search waits on the storage permission.
        if (TextUtils.isEmpty(herbName)) {
            binding.bottomBox.setVisibility(View.GONE);
            mSearchedAdapter.setNewData(null);
        } else {
            binding.bottomBox.setVisibility(View.VISIBLE);
            checkPermissionAndGetSearchedHerbs(herbName);
        }
    }

    /**
     * 检查权限并获取查询结果
     *
     * @param keyword
     */
    private void checkPermissionAndGetSearchedHerbs(String keyword) {
        // Every keystroke goes through this permission request before the database is read.
        requestPermissions("药材库的使用需要存储权限", new PermissionCallback() {

            @Override
            public void hasPermission() {
                getSearchedHerbs(keyword);
            }

            @Override
            public void noPermission() {
                ToastUtils.showLong("药材库搜索失败，没有数据读取权限。");
                LogUtils.d("没有存储权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void getSearchedHerbs(String herbName) {
        DbHerbsHelper dbHerbsHelper = new DbHerbsHelper(self);
        List<HerbsInformationEntity> mSearchedList = dbHerbsHelper.getAndSearchHerbs(herbName, tc_id, py_id, brand_id);

        // The results replace the suggestion list, and focus then returns to the field being
        // edited.
        mSearchedAdapter.replaceData(mSearchedList);

        if (operateEditText != null) {
            operateEditText.requestFocus();
        }
    }

    private void showActionSheet() {
        // Refreshes the recognition access token as soon as the sheet opens, before any photo
        // exists. Index 0 picks from the gallery, index 1 takes a picture, and cancel does
        // nothing.
        new BaiduUtils().getOrUpdateAccessToken();
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("从相册选择", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (0 == index) {
                            autoObtainStoragePermission();
                        } else if (1 == index) {
                            autoObtainCameraPermission();
                        }
                    }
                }).show();
    }

}
