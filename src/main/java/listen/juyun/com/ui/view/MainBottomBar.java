/*
 * A bottom tab bar that inflates the layout named by its barLayout attribute and maps each tab
 * button to an index. It keeps one button activated as the selection and reports clicks, with
 * their index, to one listener. setupWithViewPager links the bar to a pager in both directions:
 * page changes select the matching button, and clicks switch pages without animation. The selected
 * index survives state saving through SavedState. Without the media button, indexes 0 to 4 are
 * home, goods, service, order and user.
 */
package listen.juyun.com.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import listen.juyun.com.R;

public class MainBottomBar extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener{

    View btn_goods;
    View btn_home;
    View btn_order;
    View btn_user;
    View btn_service;
    View btn_voice_order;
    /**
     * Only in a bar layout with a fifth channel tab (the app's, attribute barLayout): btn_media
     * then takes index 4 and btn_user moves to 5.
     */
    View btn_media;

    public interface OnClickListener {

        void onClick(View v, int index);
    }

    private OnClickListener mOnClickListener = null;

    private int mSelectedButton = -1;

    public MainBottomBar(Context context) {
        this(context,null);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When the attribute is absent, the default bar layout is used. The TypedArray is recycled
        // before inflating because only the resource id is needed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainBottomBar);
        int layout = a.getResourceId(R.styleable.MainBottomBar_barLayout, R.layout.jushi_widget_view_main_bottom_bar);
        a.recycle();
        LayoutInflater.from(context).inflate(layout, this, true);
        // The inflated layout must contain these five ids, since each one gets a click listener
        // straight away. btn_media is the only optional button.
        btn_home = findViewById(R.id.btn_home);
        btn_order = findViewById(R.id.btn_order);
        btn_goods= findViewById(R.id.btn_goods);
        btn_user= findViewById(R.id.btn_user);
        btn_service = findViewById(R.id.btn_service);
        btn_home.setOnClickListener(this);
        btn_service.setOnClickListener(this);
        btn_user.setOnClickListener(this);
        btn_goods.setOnClickListener(this);
        btn_order.setOnClickListener(this);
        btn_media = findViewById(R.id.btn_media);
        if (btn_media != null) {
            btn_media.setOnClickListener(this);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Stores the current index, which is -1 while nothing has been selected.
        MainBottomBar.SavedState ss = new MainBottomBar.SavedState(superState);
        ss.selectedButton = mSelectedButton;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that this bar did not save is passed to the superclass unchanged.
        if (!(state instanceof MainBottomBar.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        MainBottomBar.SavedState ss = (MainBottomBar.SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restoring goes through setSelectedButton, so the saved button is activated again. A
        // saved -1 maps to no button and is ignored.
        this.setSelectedButton(ss.selectedButton);
    }

    void OnButtonClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_home) {
            this.callOnClickAt(0);
        } else if (i == R.id.btn_goods) {
            this.callOnClickAt(1);
        } else if (i == R.id.btn_service) {
            this.callOnClickAt(2);
        } else if (i == R.id.btn_order) {
            this.callOnClickAt(3);
        } else if (i == R.id.btn_user) {
            this.callOnClickAt(btn_media != null ? 5 : 4);
        } else if (i == R.id.btn_media) {
            this.callOnClickAt(4);
        }
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        // This replaces any listener set earlier. setCurrentItem(index, false) jumps with no
        // smooth scroll. The onPageSelected that follows finds the index already selected and
        // returns early.
        setOnClickListener(new MainBottomBar.OnClickListener() {
            @Override
            public void onClick(View v, int index) {
                viewPager.setCurrentItem(index, false);
            }
        });
    }

    /**
     * This overloads View.setOnClickListener with the bar's own two-argument interface. Only one
     * listener is kept, and each call replaces it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * An index outside 0-4 (0-5 in a bar with the media tab) is ignored, so the current selection
     * stays as it is.
     */
    public void setSelectedButton(int index) {
        // The new button is activated before the old one is cleared, and a previous -1 maps to no
        // button. For example, going from 2 to 4 without the media tab activates btn_user,
        // deactivates btn_service and stores 4.
        if (this.mSelectedButton == index) {
            return;
        }
        View btn = this.getButtonByIndex(index);
        if (btn == null) {
            return;
        }
        btn.setActivated(true);
        btn = this.getButtonByIndex(this.mSelectedButton);
        if (btn != null) {
            btn.setActivated(false);
        }
        this.mSelectedButton = index;
    }

    public void callOnClickAt(int index) {
        // The selection is updated before the listener runs. An index with no button still reaches
        // the listener, with a null view, while the selection stays unchanged.
        this.setSelectedButton(index);
        if (this.mOnClickListener != null) {
            this.mOnClickListener.onClick(this.getButtonByIndex(index), index);
        }
    }

    @Nullable
    private View getButtonByIndex(int index) {
        // Returns null for any index outside the table, including -1. Index 5 exists only when the
        // media tab is present.
        switch (index) {
            case 0: {
                return this.btn_home;
            }
            case 1: {
                return this.btn_goods;
            }
            case 2: {
                return this.btn_service;
            }
            case 3: {
                return this.btn_order;
            }
            case 4: {
                return btn_media != null ? this.btn_media : this.btn_user;
            }
            case 5: {
                return btn_media != null ? this.btn_user : null;
            }
        }
        return null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int index) {
        this.setSelectedButton(index);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Maps the clicked view's id to its tab index. The user tab moves to 5 when the media tab
     * takes 4.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_home) {
            this.callOnClickAt(0);
        } else if (i == R.id.btn_goods) {
            this.callOnClickAt(1);
        } else if (i == R.id.btn_service) {
            this.callOnClickAt(2);
        } else if (i == R.id.btn_order) {
            this.callOnClickAt(3);
        } else if (i == R.id.btn_user) {
            this.callOnClickAt(btn_media != null ? 5 : 4);
        } else if (i == R.id.btn_media) {
            this.callOnClickAt(4);
        }
    }

    /**
     * Parcels the selected index after the superclass state. The Parcel constructor reads it back
     * in the same order.
     */
    static class SavedState extends View.BaseSavedState {
        int selectedButton;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.selectedButton = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.selectedButton);
        }

        public static final Parcelable.Creator<MainBottomBar.SavedState> CREATOR = new Parcelable.Creator<MainBottomBar.SavedState>() {
            @Override
            public MainBottomBar.SavedState createFromParcel(Parcel in) {
                return new MainBottomBar.SavedState(in);
            }

            @Override
            public MainBottomBar.SavedState[] newArray(int size) {
                return new MainBottomBar.SavedState[size];
            }
        };
    }

}
