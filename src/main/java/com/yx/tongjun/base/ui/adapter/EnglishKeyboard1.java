/*
 * Shows a bottom-anchored letter keyboard dialog for NewAddPresriptionTemplateActivity. It builds
 * its own search string, looks herbs up through DbHerbsHelper and lists the matches in a
 * RecyclerView inside the dialog. Each letter click appends to search and del removes its last
 * character; getEnglish then sends the search text to the Handler as what = 2, reruns the lookup
 * and refreshes the list through initAdapter. Tapping a result sends that HerbsInformationEntity
 * as what = 3 and closes the dialog. The constructor creates the Dialog before calling showDialog,
 * which inflates the layout, caches the key views, wires their listeners and may shrink the
 * activity's scroll view to make room.
 */
package com.yx.tongjun.base.ui.adapter;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.HerbsInformationEntity;

import com.yx.tongjun.base.R;
import com.yx.tongjun.base.db.DbHerbsHelper;
import com.yx.tongjun.base.ui.activity.NewAddPresriptionTemplateActivity;

import java.util.ArrayList;
import java.util.List;

public class EnglishKeyboard1 implements View.OnClickListener {

    /**
     * The key views are kept as fields because onClick reads each letter from its own label.
     */
    private TextView Q;
    private TextView W;
    private TextView E;
    private TextView R_;
    private TextView T;
    private TextView Y;
    private TextView U;
    private TextView I;
    private TextView O;
    private TextView P;

    private TextView A;
    private TextView S;
    private TextView D;
    private TextView F;
    private TextView G;
    private TextView H;
    private TextView J;
    private TextView K;
    private TextView L;

    private TextView Z;
    private TextView X;
    private TextView C;
    private TextView V;
    private TextView B;
    private TextView N;
    private TextView M;
    private TextView Del;
    private ImageView close;
    private TextView prompt_tv;
    private RecyclerView date_RecyclerView;

    private NewAddPresriptionTemplateActivity context;

    private Dialog mDialog;

    private ViewGroup viewGroup;

    public EnglishKeyboard1(NewAddPresriptionTemplateActivity activity, Handler handler, String type) {
        context = activity;
        this.handler = handler;
        this.type = type;
        mDialog = new Dialog(activity, R.style.BottomTransparentDialog);
        showDialog();
    }

    private SQLiteDatabase database;

    private Handler handler;

    /**
     * The query built so far. It starts empty, and only getEnglish changes it.
     */
    private String search = "";

    private int dialogHeight;

    /**
     * Shared with the adapter: getEnglish clears and refills this same list in place, and
     * initAdapter hands it to the adapter on every refresh.
     */
    private List<HerbsInformationEntity> modelList = new ArrayList<>();

    /**
     * Created on the first call that reaches the list branch of initAdapter and reused afterwards.
     */
    private HerbsInformationAdapter1 adapter;

    private String type;

    /**
     * The position indexes modelList, so it has to match the list last passed to the adapter. The
     * chosen entity goes out as what = 3, and the dialog closes without restoring the scroll view
     * height.
     */
    private void selectHerb(View itemView, int position) {
        Message message = new Message();
        message.what = 3;
        message.obj = modelList.get(position);
        handler.sendMessage(message);
        mDialog.dismiss();
    }

    /**
     * A type of 1 appends name to search. Any other type drops the last character and ignores
     * name, leaving an empty search empty, so "dg" becomes "d". The new search is sent as what = 2
     * before the lookup, even when it is unchanged.
     */
    private void getEnglish(String name, int type) {

        try {
            if (type == 1) {
                search += name;
            } else {
                if (search.length() == 0) {
                    search = "";
                } else {
                    search = search.substring(0, search.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Message message = new Message();
        message.what = 2;
        message.obj = search;
        handler.sendMessage(message);
        // The list is cleared before querying, so an empty search ends with no results. The
        // database is queried only for non-empty text, with a new DbHerbsHelper on each call.
        modelList.clear();

        if (!TextUtils.isEmpty(search)) {
            List<HerbsInformationEntity> searchDrugNo = new DbHerbsHelper(context).getAndSearchDrugNo(search);
            modelList.addAll(searchDrugNo);

        }
        initAdapter();
    }

    public void showDialog() {
        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.english_keyboard1, null);
        Q = viewGroup.findViewById(R.id.Q);
        W = viewGroup.findViewById(R.id.W);
        E = viewGroup.findViewById(R.id.E);
        R_ = viewGroup.findViewById(R.id.R_);
        T = viewGroup.findViewById(R.id.T);
        Y = viewGroup.findViewById(R.id.Y);
        U = viewGroup.findViewById(R.id.U);
        I = viewGroup.findViewById(R.id.I);
        O = viewGroup.findViewById(R.id.O);
        P = viewGroup.findViewById(R.id.P);
        A = viewGroup.findViewById(R.id.A);
        S = viewGroup.findViewById(R.id.S);
        D = viewGroup.findViewById(R.id.D);
        F = viewGroup.findViewById(R.id.F);
        G = viewGroup.findViewById(R.id.G);
        H = viewGroup.findViewById(R.id.H);
        J = viewGroup.findViewById(R.id.J);
        K = viewGroup.findViewById(R.id.K);
        L = viewGroup.findViewById(R.id.L);
        Z = viewGroup.findViewById(R.id.Z);
        X = viewGroup.findViewById(R.id.X);
        C = viewGroup.findViewById(R.id.C);
        V = viewGroup.findViewById(R.id.V);
        B = viewGroup.findViewById(R.id.B);
        N = viewGroup.findViewById(R.id.N);
        M = viewGroup.findViewById(R.id.M);
        Del = viewGroup.findViewById(R.id.del);
        close = viewGroup.findViewById(R.id.close);
        prompt_tv = viewGroup.findViewById(R.id.prompt_tv);
        date_RecyclerView = viewGroup.findViewById(R.id.recyclerView);
        // Listeners are attached only after every key field has been found, since getOnClock
        // dereferences each of them.
        getOnClock();

        mDialog.setContentView(viewGroup);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();

        int mScrollViewHeight = context.getmScrollView();
        int activityHeight = context.getActivityHeight();

        params.flags = params.FLAG_NOT_FOCUSABLE | params.FLAG_NOT_TOUCH_MODAL;
        params.x = 0;
        params.y = 0;
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) leaves both dimensions unspecified, giving the layout's natural height for
        // the window and for the scroll view check below.
        viewGroup.measure(0, 0);
        params.height = viewGroup.getMeasuredHeight();

        //当前dialog的高度
        int dialogHeight = viewGroup.getMeasuredHeight();
        // The local variable shadows the field, so the value reaches getDialogHeight only through
        // this setter.
        setDialogHeight(dialogHeight);

        // The scroll view shrinks only if it would reach under the keyboard. With an 1800-pixel
        // activity, a 600-pixel keyboard and a 1500-pixel scroll view, 1200 < 1500, so it becomes
        // 1800 - 576 = 1224 pixels.
        if (activityHeight - dialogHeight < mScrollViewHeight) {
            context.setScrollViewHeight(activityHeight - (dialogHeight - 24));
        }

        params.alpha = 9f;
        window.setAttributes(params);
        mDialog.show();
    }

    private void getOnClock() {
        Q.setOnClickListener(this);
        W.setOnClickListener(this);
        E.setOnClickListener(this);
        R_.setOnClickListener(this);
        T.setOnClickListener(this);
        Y.setOnClickListener(this);
        U.setOnClickListener(this);
        I.setOnClickListener(this);
        O.setOnClickListener(this);
        P.setOnClickListener(this);
        A.setOnClickListener(this);
        S.setOnClickListener(this);
        D.setOnClickListener(this);
        F.setOnClickListener(this);
        G.setOnClickListener(this);
        H.setOnClickListener(this);
        J.setOnClickListener(this);
        K.setOnClickListener(this);
        L.setOnClickListener(this);
        Z.setOnClickListener(this);
        X.setOnClickListener(this);
        C.setOnClickListener(this);
        V.setOnClickListener(this);
        B.setOnClickListener(this);
        N.setOnClickListener(this);
        M.setOnClickListener(this);
        Del.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * 关闭输入法
     */
    public void dismiss() {
        // mDialog is created in the constructor, so it exists whenever this runs. The activity's
        // scroll view height is not restored here.
        mDialog.dismiss();
    }

    /**
     * 获取输入法状态
     *
     * @return 结果
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * A non-empty search with no matches, such as "zz" with no rows, shows the prompt and hides
     * the list. Otherwise the list is shown, and for an empty search it is simply empty. The item
     * click listener is set again on each refresh.
     */
    private void initAdapter() {
        if (modelList.size() == 0 && !search.equals("")) {
            prompt_tv.setVisibility(View.VISIBLE);
            date_RecyclerView.setVisibility(View.GONE);
        } else {
            prompt_tv.setVisibility(View.GONE);
            date_RecyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new HerbsInformationAdapter1(modelList, context);
                date_RecyclerView.setAdapter(adapter);
            }
            adapter.MyRefresh(modelList);
            adapter.setItemClickListener(this::selectHerb);
        }
    }

    /**
     * Letter keys pass their own label with type 1. del passes search as the name, which
     * getEnglish ignores for type 2. close restores the scroll view to the full activity height
     * before dismissing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.Q) {
            getEnglish(Q.getText().toString().trim(), 1);
        } else if (id == R.id.W) {
            getEnglish(W.getText().toString().trim(), 1);
        } else if (id == R.id.E) {
            getEnglish(E.getText().toString().trim(), 1);
        } else if (id == R.id.R_) {
            getEnglish(R_.getText().toString().trim(), 1);
        } else if (id == R.id.T) {
            getEnglish(T.getText().toString().trim(), 1);
        } else if (id == R.id.Y) {
            getEnglish(Y.getText().toString().trim(), 1);
        } else if (id == R.id.U) {
            getEnglish(U.getText().toString().trim(), 1);
        } else if (id == R.id.I) {
            getEnglish(I.getText().toString().trim(), 1);
        } else if (id == R.id.O) {
            getEnglish(O.getText().toString().trim(), 1);
        } else if (id == R.id.P) {
            getEnglish(P.getText().toString().trim(), 1);
        } else if (id == R.id.A) {
            getEnglish(A.getText().toString().trim(), 1);
        } else if (id == R.id.S) {
            getEnglish(S.getText().toString().trim(), 1);
        } else if (id == R.id.D) {
            getEnglish(D.getText().toString().trim(), 1);
        } else if (id == R.id.F) {
            getEnglish(F.getText().toString().trim(), 1);
        } else if (id == R.id.G) {
            getEnglish(G.getText().toString().trim(), 1);
        } else if (id == R.id.H) {
            getEnglish(H.getText().toString().trim(), 1);
        } else if (id == R.id.J) {
            getEnglish(J.getText().toString().trim(), 1);
        } else if (id == R.id.K) {
            getEnglish(K.getText().toString().trim(), 1);
        } else if (id == R.id.L) {
            getEnglish(L.getText().toString().trim(), 1);
        } else if (id == R.id.Z) {
            getEnglish(Z.getText().toString().trim(), 1);
        } else if (id == R.id.X) {
            getEnglish(X.getText().toString().trim(), 1);
        } else if (id == R.id.C) {
            getEnglish(C.getText().toString().trim(), 1);
        } else if (id == R.id.V) {
            getEnglish(V.getText().toString().trim(), 1);
        } else if (id == R.id.B) {
            getEnglish(B.getText().toString().trim(), 1);
        } else if (id == R.id.N) {
            getEnglish(N.getText().toString().trim(), 1);
        } else if (id == R.id.M) {
            getEnglish(M.getText().toString().trim(), 1);
        } else if (id == R.id.del) {
            getEnglish(search, 2);
        } else if (id == R.id.close) {
            context.setScrollViewHeight(context.getActivityHeight());
            mDialog.dismiss();
        }
    }

    /**
     * Holds the measured height that showDialog stores, and the constructor always runs
     * showDialog.
     */
    public int getDialogHeight() {
        return dialogHeight;
    }

    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }
}
