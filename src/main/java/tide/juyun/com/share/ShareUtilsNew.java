/*
 * Sends a web-link share through Umeng's ShareAction, with a thumbnail, title and description, and
 * reports the result to the given listener. The first overload prefixes the home URL to a relative
 * link or image path, and fills in defaults: the launcher icon when there is no image, the app
 * name when there is no title, and the title when there is no content. For Sina it adds the link
 * to the text itself. The second overload takes a drawable resource id as the image and passes its
 * arguments through unchanged. Both cast the context to Activity.
 */
package tide.juyun.com.share;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import tide.juyun.com.http.NetApi;
import listen.juyun.com.utils.LogUtil;

import calberia.app.zstj.R;

public class ShareUtilsNew {
    public static void onShare(SHARE_MEDIA platform, Context context, String imgUrl, String title, String content, String url, UMShareListener umShareListener) {
        // Any URL without "http" anywhere gets the home URL prepended, e.g. "a/1.html" becomes
        // home URL + "a/1.html".
        if(!url.contains("http")) url=NetApi.getHomeURL()+url;
        UMImage image;
        if(TextUtils.isEmpty(imgUrl)){
            image=new UMImage(context,R.mipmap.ic_launcher);
        }else {
            // Relative image paths get the same prefix. With no image path, the launcher icon is
            // used instead.
            if(!imgUrl.contains("http")) imgUrl=NetApi.getHomeURL()+imgUrl;
            image=new UMImage(context,imgUrl);
        }
        if(TextUtils.isEmpty(title))    title=context.getResources().getString(com.chad.librarywl.R.string.app_name);
        if(TextUtils.isEmpty(content))  content=title;
        // Compares the enum's name as a string, so only SHARE_MEDIA.SINA takes this branch.
        if(platform.toString().equals("SINA")){//新浪
            LogUtil.e("onShare","走新浪了。。。。。");
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            // Builds the thumbnail from imgUrl, already prefixed when non-empty, not from the
            // launcher-icon fallback held in image.
            web.setThumb(new UMImage(context,imgUrl));  //缩略图
            web.setDescription(content);//描述
            new ShareAction((Activity) context)
                    .withMedia(web)
                    .withMedia(new UMImage(context,imgUrl))
                    .setPlatform(platform)
                    .withText(content+ Html.fromHtml(url))//分享内容
                    .setCallback(umShareListener)
                    .share();
        }else{
            LogUtil.e("onShare","不是新浪。。。。");
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(content);//描述
            new ShareAction((Activity) context)
                    .setPlatform(platform)
                    .withText(content)//分享内容
                    .withMedia(image)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }
    }
    public static void onShare(SHARE_MEDIA platform, Context context, int id, String title, String content, String url,  UMShareListener umShareListener) {
        // No defaults or URL prefixing here: a relative url is passed as is, and an empty title or
        // content stays empty.
        UMImage image=new UMImage(context,id);//资源文件
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withText(content)//分享内容
                .withMedia(image)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }
}
