/*
 * Edits a Plan's name, cycle count and cycle interval in a full-window dialog, and lists the
 * plan's points. Both constructors style the window and reset the shared hasEdits flag. onCreate
 * then runs initUi, which inflates and binds the views, sizes the content panel, builds the point
 * list and fills the inputs from the plan. Listeners are attached last, so the initial setText
 * calls do not count as edits. After that, any typing sets hasEdits, and the close button asks for
 * confirmation instead of dismissing. Save checks the three fields, writes them into the same Plan
 * object and persists it with ClickToolAPI.savePlan.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.base.BaseMvpDialog;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.WindowUtils;
import com.brivivia.sdk.presenter.PlanEditPresenter;
import com.brivivia.sdk.ui.adapter.PointListAdapter;
import com.smartchen.emuclicklib.api.ClickToolAPI;
import com.smartchen.emuclicklib.bean.Plan;
import com.smartchen.emuclicklib.bean.PlanDetail;
import com.smartchen.emuclicklib.bean.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案编辑弹框
 */
public class PlanEditDialog extends BaseMvpDialog<PlanEditPresenter> {

    /**
     * This flag is static, so all instances share it. Both constructors reset it to false.
     */
    public static boolean hasEdits = false;

    /**
     * Read in initUi for the screen's display metrics, which size the content panel.
     */
    public Context context;
    /**
     * Rebuilt by fillPlanData from the plan's point list and handed to the adapter. It stays null
     * until the plan data is filled in, and stays null if plan is null.
     */
    public List<Point> points;
    /**
     * Created in setupPointList, which must run before fillPlanData uses it.
     */
    public PointListAdapter pointAdapter;
    /**
     * Edited in place by the save button. When it is null, fillPlanData leaves the inputs empty
     * and save only dismisses.
     */
    public final Plan plan;
    public TextView saveButton;
    /**
     * Visible only when the plan's type is Plan.PLAN_TYPE_CLICKER, as decided in setupPointList.
     */
    public LinearLayout clickerLayout;

    public TextView closeButton;

    /**
     * Shows the current name length against the limit, for example "4/12".
     */
    public TextView nameCountText;

    /**
     * Used both as the input filter's cap and as the denominator of the name counter.
     */
    public static final int MAX_NAME_LENGTH = 12;

    public EditText nameInput;

    public EditText cycleCountInput;

    public EditText intervalInput;

    public RecyclerView pointsView;

    public LinearLayout contentLayout;

    /**
     * Applies the window helpers before any content exists. It resets the static hasEdits so an
     * edit made in an earlier dialog does not trigger the discard prompt here.
     */
    public PlanEditDialog(Context context, Plan plan) {
        super(context, ResourceIds.StyleResources.dialog_style);
        WindowUtils.initWindow(getWindow());
        WindowUtils.styleWindow(getWindow());

        this.context = context;
        hasEdits = false;
        this.plan = plan;
    }

    
    /**
     * Static bridge used by the close listener to reach showUnsavedDialog.
     */
    public static void confirmDiscard(PlanEditDialog dialog) {
        dialog.showUnsavedDialog();
    }

    
    /**
     * This and the following static getters give the anonymous listeners access to the dialog's
     * fields.
     */
    public static EditText getNameInput(PlanEditDialog dialog) {
        return dialog.nameInput;
    }

    
    public static Plan getPlan(PlanEditDialog dialog) {
        return dialog.plan;
    }

    
    public static EditText getCycleCountInput(PlanEditDialog dialog) {
        return dialog.cycleCountInput;
    }

    
    public static EditText getIntervalInput(PlanEditDialog dialog) {
        return dialog.intervalInput;
    }

    
    public static TextView getNameCountText(PlanEditDialog dialog) {
        return dialog.nameCountText;
    }

    
    /**
     * Must run after setContentView, because every lookup searches the inflated layout.
     */
    public final void bindViews() {
        closeButton = findViewById(ResourceIds.IdResources.tv_close);
        saveButton = findViewById(ResourceIds.IdResources.tv_save);
        nameCountText = findViewById(ResourceIds.IdResources.tv_name_count);
        nameInput = findViewById(ResourceIds.IdResources.et_plan_name);
        cycleCountInput = findViewById(ResourceIds.IdResources.et_cycle_count);
        intervalInput = findViewById(ResourceIds.IdResources.et_cycle_interval);
        pointsView = findViewById(ResourceIds.IdResources.recycler_points);
        clickerLayout = findViewById(ResourceIds.IdResources.layout_clicker);
        contentLayout = findViewById(ResourceIds.IdResources.layout_content);

        // setFilters replaces the view's whole filter array, so this length cap is the only filter
        // left on the name input.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NAME_LENGTH)});
    }

    /**
     * Same setup as the other constructor, but with a theme chosen by the caller.
     */
    public PlanEditDialog(Context context, int themeResId, Plan plan) {
        super(context, themeResId);
        WindowUtils.initWindow(getWindow());
        WindowUtils.styleWindow(getWindow());

        this.context = context;
        hasEdits = false;
        this.plan = plan;
    }

    /**
     * Copies the plan's values into the inputs. It needs bindViews and setupPointList to have run
     * first. With no plan it returns before touching any view.
     */
    public final void fillPlanData() {
        if (plan == null) {
            return;
        }

        // The concatenation turns the name into a String. A name "Farm" gives the counter text
        // "4/12".
        String planName = plan.getPlanName() + "";
        nameInput.setText(planName);
        nameCountText.setText(planName.length() + "/" + MAX_NAME_LENGTH);

        cycleCountInput.setText(plan.getPlanDetail().getCycleFrequency() + "");
        intervalInput.setText(plan.getPlanDetail().getCycleIntervalMs() + "");

        // Builds a fresh list element by element. A get call that throws is logged, and that point
        // is left out.
        points = new ArrayList<>();
        if (plan.getPlanDetail().getPointList() != null) {
            for (int i = 0; i < plan.getPlanDetail().getPointList().size(); i++) {
                try {
                    points.add(plan.getPlanDetail().getPointList().get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Clearing before adding makes a repeated call replace the rows rather than append to
        // them.
        pointAdapter.clearDatas();
        pointAdapter.addDatas(points);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    public final void initUi() {
        // With both outside taps and the back key disabled, the dialog closes only through the
        // close button, save, or the discard confirmation.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(ResourceIds.LayoutResources.dialog_plan_edit);
        bindViews();

        Window window = getWindow();
        if (window != null) {
            // The window fills the screen, and the visible panel is sized separately below.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
        DisplayMetrics screenMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = screenMetrics.widthPixels;
        int screenHeight = screenMetrics.heightPixels;
        // A portrait screen gets 85% of its width, otherwise 50%. On 1080x2340 the panel is 918 px
        // wide; on 2340x1080 it is 1170 px. A square screen takes the 50% branch.
        if (screenWidth < screenHeight) {
            contentParams.width = (int) (screenWidth * 0.85);
        } else {
            contentParams.width = (int) (screenWidth * 0.5);
        }
        contentLayout.setLayoutParams(contentParams);

        // The adapter must exist before fillPlanData, and the watchers must come after it so that
        // filling the inputs does not set hasEdits.
        setupPointList();
        fillPlanData();
        bindListeners();
    }

    
    public final void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any keystroke since construction routes closing through the confirmation dialog.
                if (hasEdits) {
                    confirmDiscard(PlanEditDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: a missing plan dismisses,
                // then a blank name, count or interval (after trimming) shows a toast and keeps
                // the dialog open.
                if (getPlan(PlanEditDialog.this) == null) {
                    dismiss();
                    return;
                }
                if (TextUtils.isEmpty(getNameInput(PlanEditDialog.this).getText().toString().trim())) {
                    ToastUtil.show("\u65B9\u6848\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
                    return;
                }
                if (TextUtils.isEmpty(getCycleCountInput(PlanEditDialog.this).getText().toString().trim())) {
                    ToastUtil.show("\u65B9\u6848\u5FAA\u73AF\u6B21\u6570\u4E0D\u80FD\u4E3A\u7A7A");
                    return;
                }
                if (TextUtils.isEmpty(getIntervalInput(PlanEditDialog.this).getText().toString().trim())) {
                    ToastUtil.show("\u65B9\u6848\u5FAA\u73AF\u95F4\u9694\u4E0D\u80FD\u4E3A\u7A7A");
                    return;
                }

                // Used only for the 24-hour check. If parsing fails, for example on " 500" with a
                // leading space, the value stays 1000 and passes the check. The later
                // Integer.parseInt of the same text then throws, and the failure toast is shown.
                long intervalMs = 1000L;
                String intervalStr = getIntervalInput(PlanEditDialog.this).getText().toString();
                try {
                    intervalMs = Long.parseLong(intervalStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The limit is 86,400,000 ms. For example, 90000000 is rejected here and nothing
                // is written to the plan.
                if (intervalMs > 24 * 60 * 60 * 1000L) {
                    ToastUtil.show("\u5FAA\u73AF\u95F4\u9694\u4E0D\u80FD\u8D85\u8FC724\u5C0F\u65F6");
                    return;
                }

                // A parse error in any field, such as a number too large for an int, skips the
                // save and keeps the dialog open with a failure toast.
                try {
                    if (!TextUtils.isEmpty(getNameInput(PlanEditDialog.this).getText())) {
                        // The name is stored untrimmed; trimming served only the emptiness check.
                        getPlan(PlanEditDialog.this).setPlanName(getNameInput(PlanEditDialog.this).getText().toString());
                    }

                    if (!TextUtils.isEmpty(getCycleCountInput(PlanEditDialog.this).getText())) {
                        // A count of 0 or less selects the unlimited cycle type, and a positive
                        // count selects the limited type. The raw number is stored either way, so
                        // "0" gives unlimited with frequency 0, and "5" gives limited with
                        // frequency 5.
                        int cycleType = Integer.parseInt(getCycleCountInput(PlanEditDialog.this).getText().toString()) <= 0
                                ? PlanDetail.TYPE_PLAN_CYCLE_UNLIMITED
                                : PlanDetail.TYPE_PLAN_CYCLE_LIMIT;
                        getPlan(PlanEditDialog.this).getPlanDetail().setPlanCycleType(cycleType);
                        getPlan(PlanEditDialog.this).getPlanDetail()
                                .setCycleFrequency(Integer.parseInt(getCycleCountInput(PlanEditDialog.this).getText().toString()));
                    }

                    if (!TextUtils.isEmpty(getIntervalInput(PlanEditDialog.this).getText())) {
                        getPlan(PlanEditDialog.this).getPlanDetail()
                                .setCycleIntervalMs(Integer.parseInt(getIntervalInput(PlanEditDialog.this).getText().toString()));
                    }

                    // Runs after all fields are written. If it throws, the values already set on
                    // the plan object stay changed while the dialog remains open.
                    ClickToolAPI.savePlan(getPlan(PlanEditDialog.this));

                    ToastUtil.show("\u4FDD\u5B58\u6210\u529F");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("保存失败");
                    return;
                }

                // Reached only after savePlan returns without an exception.
                dismiss();
            }
        });

        // Updates the counter on each change and marks the dialog as edited. Typing five
        // characters shows "5/12".
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getNameCountText(PlanEditDialog.this) != null) {
                    getNameCountText(PlanEditDialog.this).setText((s == null ? 0 : s.length()) + "/" + MAX_NAME_LENGTH);
                }
                hasEdits = true;
            }
        });

        // The count and interval inputs share one watcher that only sets the flag.
        cycleCountInput.addTextChangedListener(dirtyWatcher);
        intervalInput.addTextChangedListener(dirtyWatcher);
    }

    /**
     * Created as an instance field initializer, so it already exists when bindListeners attaches
     * it.
     */
    public final TextWatcher dirtyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasEdits = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public PlanEditPresenter createPresenter() {
        return new PlanEditPresenter();
    }

    
    /**
     * Uses a vertical linear layout. A null plan or any non-clicker type hides the clicker
     * section.
     */
    public final void setupPointList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        pointsView.setLayoutManager(layoutManager);
        pointAdapter = new PointListAdapter();
        pointsView.setAdapter(pointAdapter);

        if (plan != null && plan.getPlanType() == Plan.PLAN_TYPE_CLICKER) {
            clickerLayout.setVisibility(View.VISIBLE);
        } else {
            clickerLayout.setVisibility(View.GONE);
        }
    }

    
    /**
     * Asks before discarding changes. The secondary button closes this edit dialog without saving;
     * the plan object is left as it was.
     */
    public final void showUnsavedDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(),
                "\u65B9\u6848\u5185\u5BB9\u672A\u4FDD\u5B58\uFF0C\u786E\u5B9A\u8FD4\u56DE\u5417\uFF1F");
        dialog.setTitle("");
        dialog.setPrimaryText("\u53D6\u6D88");

        dialog.setSecondaryButton("\u786E\u5B9A", new View.OnClickListener() {
            public void onClick(View v) {
                PlanEditDialog.this.dismiss();
            }
        });
        dialog.show();
    }
}
