/*
 * Shows the chat messages of a live room in a ListView, with one of five row layouts picked per
 * message. The constructor stores the message list and builds image options that all rows share.
 * getView asks getItemViewType for a type and passes the row to the matching getViewN method. Each
 * of those methods reuses a recycled row through the holder kept in its tag. Tapping a plain or
 * reply row sends the message to the SoftKeyVisibleInterface for a reply. Tapping a red-packet row
 * reads the static live-user fields and the static login listener, which are set through the
 * constructor, setUser and setLoginListener.
 */
package com.live.tidemedia.juxian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.R;
import com.live.calberia.juxian.bean.ChatBean;
import com.live.tidemedia.juxian.customInterface.SoftKeyVisibleInterface;
import com.live.tidemedia.juxian.ui.RedBagWebActivity;
import com.live.tidemedia.juxian.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ChatAdapter extends BaseAdapter {
    /**
     * Static, so one login callback is shared by every adapter instance; only red-packet taps read
     * it, and only when no user name or id is stored.
     */
    public static LoginListener mLoginListener;
    private Context mContext;
    private List<ChatBean> mData;
    private SoftKeyVisibleInterface mlistener;
    private String TAG = "DynamicManActivity-->";
    private int liveId;
    private String session;
    private ImageOptions imageOptions;

    /**
     * Static user fields: every constructor call and every setUser call replaces the values that
     * all instances read in the red-packet click handler.
     */
    public static String mliveUserId;
    public static String mliveUserAvatar;
    public static String mliveUserName;

    public ChatAdapter() {
    }

    /**
     * The three user strings go into static fields, so building a second adapter changes the user
     * seen by the first one too.
     */
    public ChatAdapter(List<ChatBean> data, LibLiveActivity context, String sessionId, int liveId, String liveUserName,String liveUserAvatar,String liveUserId) {
        mContext = context;
        this.mliveUserName = liveUserName;
        this.mliveUserAvatar = liveUserAvatar;
        this.mliveUserId = liveUserId;
        this.session = sessionId;
        this.liveId = liveId;
        // Built once and reused for every avatar bind: 120dp square, 5dp corner radius, with the
        // same placeholder drawable while loading and on failure.
        imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.mipmap.jx_ic_login_default)
                .setFailureDrawableId(R.mipmap.jx_ic_login_default)
                .build();
        // A null list is replaced by an empty one, so getCount returns 0 rather than throwing.
        setData(data);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private void setData(List<ChatBean> data) {
        if (data != null) {
            this.mData = data;
        } else {
            this.mData = new ArrayList<ChatBean>();
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stored here but not called anywhere in this adapter.
     */
    MySetTopInterface mySetTopInterface;

    public void setMySetTopInterface(MySetTopInterface mySetTopInterface){
        this.mySetTopInterface = mySetTopInterface;
    }

    public interface MySetTopInterface {
        void onClickSetTop(View view, int position);

        void onClickCancleTop(int top, int position);
    }

    /**
     * Must be set before any plain or reply row is tapped, because those click handlers call it
     * with no null check.
     */
    public void setSoftKeyVisibleInterface(SoftKeyVisibleInterface listener) {
        this.mlistener = listener;
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The checks run in order and the first match wins. A message with is_reply false, is_luck 1,
     * is_reward 1 and type 0 gets 4, because the luck test comes before the reward test. A reply
     * with type 3 or 5 matches none of the tests and stays 1.
     */
    @Override
    public int getItemViewType(int position) {
        // anything not matched below falls back to a plain chat row
        int Type = 1;
        ChatBean chatBean = mData.get(position);
        // Types 3 and 5 are left out of every earlier branch so that only non-reply messages reach
        // the red-packet branch at the end.
        if (chatBean.is_reply() && chatBean.getType() != 5 && chatBean.getType() != 3) {
            Type = 2;
        } else if (!chatBean.is_reply() && chatBean.getIs_luck() == 0 && chatBean.getIs_reward() == 0 && chatBean.getType() != 5 && chatBean.getType() != 3) {
            Type = 1;
        } else if (chatBean.getIs_luck() == 1 && !chatBean.is_reply() && chatBean.getType() != 5 && chatBean.getType() != 3) {
            Type = 4;
        } else if (chatBean.getIs_reward() == 1 && !chatBean.is_reply() && chatBean.getType() != 5 && chatBean.getType() != 3) {
            Type = 3;
        } else if (!chatBean.is_reply() && (chatBean.getType() == 5 || chatBean.getType() == 3)) {
            Type = 5;
        }
        return Type;
    }

    /**
     * Android needs each view type to be at least 0 and below this count; the values 1 to 5 used
     * here all fit under 6.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * Constants for the switch in getView; they must stay equal to the numbers getItemViewType
     * returns.
     */
    private class Type {
        public final static int TYPE_1 = 1;
        public final static int TYPE_2 = 2;
        public final static int TYPE_3 = 3;
        public final static int TYPE_4 = 4;
        public final static int TYPE_5 = 5;
    }

    /**
     * Holds position, id, action and two views through its setters, but its onClick only reads the
     * view id and takes no other action.
     */
    class OnClick implements View.OnClickListener {
        int position;
        int id;
        int action;
        TextView topView;
        TextView setTopView;

        public void setPosition(int position) {
            this.position = position;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setView(TextView topView, TextView lineView) {
            this.topView = topView;
            this.setTopView = lineView;
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    /**
     * Depends on getItemViewType keeping a row's type stable. A recycled convertView only comes
     * back for the same type, which lets each getViewN cast the tag to its own holder safely.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case Type.TYPE_1:
                convertView = getView1(position, convertView, parent);
                break;
            case Type.TYPE_2:
                convertView = getView2(position, convertView, parent);
                break;
            case Type.TYPE_3:
                convertView = getView3(position, convertView, parent);
                break;
            case Type.TYPE_4:
                convertView = getView4(position, convertView, parent);
                break;
            case Type.TYPE_5:
                convertView = getView5(position, convertView, parent);
                break;
        }
        return convertView;
    }

    private class ViewHolder1 {
        RoundImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView time;
        TextView mTopset;
    }

    /**
     * Plain chat row: avatar, name, text, time and a top badge.
     */
    public View getView1(final int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder;
        if (convertView == null) {
            holder = new ViewHolder1();
            // With a null parent, the layout params of the root element in the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jx_layout_item_chat, null);
            holder.mAvatar = (RoundImageView) convertView.findViewById(R.id.head_img);
            holder.mNickname = (TextView) convertView.findViewById(R.id.tv_name_user);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_chat_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mTopset = (TextView) convertView.findViewById(R.id.tv_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        // Called on every bind so a recycled row does not go on showing the previous message's
        // avatar.
        x.image().bind(holder.mAvatar, mData.get(position).getUser_logo(), imageOptions);
        holder.mContent.setText(mData.get(position).getMsg_content());
        holder.mNickname.setText(mData.get(position).getUser_name());
        holder.time.setText(mData.get(position).getDate());
        // Visibility is set in both branches, so a reused row never keeps a badge from an earlier
        // message.
        if (mData.get(position).isTop()) {
            holder.mTopset.setVisibility(View.VISIBLE);
        } else {
            holder.mTopset.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, so the captured position always matches the
        // message now in the row.
        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.showMsgReply(mData.get(position).getId(), mData.get(position).getUser_name(), mData.get(position).getMsg_content());
            }
        });
        return convertView;
    }


    private class ViewHolder2 {
        RoundImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView time;
        TextView mReplyContent;
        RelativeLayout mRlContent;
        TextView mTopset;
    }

    /**
     * Reply row: the same fields as a plain row, plus a line quoting the earlier message that was
     * replied to.
     */
    public View getView2(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jx_layout_item_second_chat, null);
            holder.mAvatar = (RoundImageView) convertView.findViewById(R.id.head_img);
            holder.mNickname = (TextView) convertView.findViewById(R.id.tv_name_user);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_chat_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mReplyContent = (TextView) convertView.findViewById(R.id.second_chat_msg);
            holder.mRlContent = (RelativeLayout) convertView.findViewById(R.id.rl_chat_content);
            holder.mTopset = (TextView) convertView.findViewById(R.id.tv_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        x.image().bind(holder.mAvatar, mData.get(position).getUser_logo(), imageOptions);
        holder.mContent.setText(mData.get(position).getMsg_content());
        holder.mNickname.setText(mData.get(position).getUser_name());
        holder.time.setText(mData.get(position).getDate());


        String msg;
        // The name and text are HTML-escaped before being wrapped in the coloured font tag, so
        // markup inside them shows as plain text. String.valueOf turns a null name or message into
        // the word "null".
        String mname = "<font color='#1a9bd2'><small>" + TextUtils.htmlEncode(String.valueOf(mData.get(position).getReply_user_name())) + ":  " + "</small></font>";
        msg = mname + TextUtils.htmlEncode(String.valueOf(mData.get(position).getReply_msg()));
        // Set on every bind because the size is not kept in the holder.
        holder.mReplyContent.setTextSize(12);
        holder.mReplyContent.setText(Html.fromHtml(msg));
        if (mData.get(position).isTop()) {
            holder.mTopset.setVisibility(View.VISIBLE);
        } else {
            holder.mTopset.setVisibility(View.GONE);
        }
        // The click target here is the whole content block, not only the text view as in the plain
        // row.
        holder.mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.showMsgReply(mData.get(position).getId(), mData.get(position).getUser_name(), mData.get(position).getMsg_content());

            }
        });
        return convertView;
    }

    private class ViewHolder3 {
        TextView mNickname;
        TextView mContent;
        ImageView iv_reward;
    }

    /**
     * Reward row. getItemViewType only sends messages here when is_reward is 1 and the type is
     * neither 3 nor 5.
     */
    public View getView3(int position, View convertView, ViewGroup parent) {
        final ViewHolder3 holder;
        if (convertView == null) {
            holder = new ViewHolder3();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jx_layout_item_reward, null);
            holder.mNickname = (TextView) convertView.findViewById(R.id.tv_reward_user);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_reward_num);
            holder.iv_reward = (ImageView) convertView.findViewById(R.id.iv_reward);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }
        // Only type 7 uses the gift text and hides the reward icon. Type 1 and every other type
        // get the amount followed by the yuan unit and show the icon.
        int gift_id = mData.get(position).getType();
        if (gift_id == 1) {
            holder.mContent.setText("已打赏" + mData.get(position).getMsg_content() + "元");//1打赏
            holder.iv_reward.setVisibility(View.VISIBLE);
        } else if (gift_id == 7) {
            holder.mContent.setText("已送出" + mData.get(position).getMsg_content());//7送出礼物
            holder.iv_reward.setVisibility(View.GONE);
        } else {
            holder.mContent.setText("已打赏" + mData.get(position).getMsg_content() + "元");//礼物打赏
            holder.iv_reward.setVisibility(View.VISIBLE);
        }

        holder.mNickname.setText(mData.get(position).getUser_name());

        return convertView;
    }

    /**
     * 中奖
     */
    private class ViewHolder4 {
        TextView mNickname;
        TextView mContent;
        TextView time;
        TextView mReplyContent;
        RoundImageView mAvatar;
        RelativeLayout mRlContent;
    }

    /**
     * Prize row. Only the name and amount views are looked up; the other holder fields are never
     * filled or read.
     */
    public View getView4(int position, View convertView, ViewGroup parent) {
        ViewHolder4 holder;
        if (convertView == null) {
            holder = new ViewHolder4();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jx_layout_item_luck, null);
            holder.mNickname = (TextView) convertView.findViewById(R.id.tv_reward_user);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_reward_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder4) convertView.getTag();
        }
        String msg_content = mData.get(position).getMsg_content();
        // A message that is null, empty or the literal text "null" shows the fixed prize line. Any
        // other message is treated as an amount and shown with the yuan unit.
        if (TextUtils.isEmpty(msg_content) || msg_content.equals("") || msg_content.equals("null")) {
            holder.mContent.setText("中奖了");
            holder.mNickname.setText(mData.get(position).getUser_name());
        } else {
            holder.mContent.setText("中得" + mData.get(position).getMsg_content() + "元");
            holder.mNickname.setText(mData.get(position).getUser_name());
        }
        return convertView;
    }

    private class ViewHolder5 {
        RoundImageView mAvatar;
        TextView mNickname;
        TextView mContent;
        TextView time;
        TextView redcontent;
        FrameLayout mRlContent;
        TextView mTopset;
    }

    /**
     * Red-packet row, used for non-reply messages of type 3 or 5. It shows the sponsor in its own
     * label and opens the packet page when tapped.
     */
    public View getView5(final int position, View convertView, ViewGroup parent) {
        ViewHolder5 holder;
        if (convertView == null) {
            holder = new ViewHolder5();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jx_layout_item_redbag, null);
            holder.mAvatar = (RoundImageView) convertView.findViewById(R.id.head_img);
            holder.mNickname = (TextView) convertView.findViewById(R.id.tv_name_user);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_chat_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mTopset = (TextView) convertView.findViewById(R.id.tv_top);
            holder.mRlContent = (FrameLayout) convertView.findViewById(R.id.rl_chat_content);
            holder.redcontent = (TextView) convertView.findViewById(R.id.tv_redbag_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder5) convertView.getTag();
        }
        x.image().bind(holder.mAvatar, mData.get(position).getUser_logo(), imageOptions);
        holder.mContent.setText(mData.get(position).getMsg_content());
        holder.mNickname.setText(mData.get(position).getUser_name());
        holder.time.setText(mData.get(position).getDate());
        // The sponsor text goes in the label that names the red-packet type.
        holder.redcontent.setText(mData.get(position).getSponsor());
        if (mData.get(position).isTop()) {
            holder.mTopset.setVisibility(View.VISIBLE);
        } else {
            holder.mTopset.setVisibility(View.GONE);
        }

        // Reads the static user fields at tap time, so it uses whatever setUser stored last, not
        // the values present when the row was bound.
        holder.mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens only when both the user name and the user id are non-empty;
                // otherwise the login callback is called.
                if (!mliveUserName.isEmpty() && !mliveUserId.isEmpty()) {
                    Intent intent = new Intent(mContext, RedBagWebActivity.class);
                    intent.putExtra("liveUserId", mliveUserId);
                    intent.putExtra("liveUserName", mliveUserName);
                    intent.putExtra("liveUserAvatar", mliveUserAvatar);
                    int id = mData.get(position).getRed_pack_id();
                    String url = mData.get(position).getPackUrl();
                    // The live id, the packet id and type=1 are added to the packet URL as a
                    // query. For example, live id 42 and packet 7 add "?id=42&packetId=7&type=1".
                    url += "?id=" + liveId + "&packetId=" + id + "&type=1";
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                } else {
                    // With no listener registered, a tap from a user who is not logged in does
                    // nothing.
                    if (mLoginListener != null) {
                        mLoginListener.login();
                    }
                }
            }
        });
        return convertView;
    }

    public static void setLoginListener(LoginListener loginListener) {
        mLoginListener = loginListener;
    }

    /**
     * Lets code outside the adapter update the shared user after a login, with no new adapter;
     * rows already on screen pick it up on their next tap.
     */
    public static void setUser(String userId, String userAvatar, String userName) {
        ChatAdapter.mliveUserId = userId;
        ChatAdapter.mliveUserAvatar = userAvatar;
        ChatAdapter.mliveUserName = userName;
    }

    /**
     * Called when a red-packet row is tapped and no user name or id is stored.
     */
    public interface LoginListener {
        void login();
    }
}
