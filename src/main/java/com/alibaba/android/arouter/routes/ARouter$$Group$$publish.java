package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/publish/PublishEntryPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.PublishEntryPage.class, "/publish/publishentrypage", "publish", null, -1, -2147483648));
    atlas.put("/publish/photo/PublishPhotoPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.photo.PublishPhotoPage.class, "/publish/photo/publishphotopage", "publish", new java.util.HashMap<String, Integer>() {{put("formModel", 10); }}, -1, 17));
    atlas.put("/publish/normalvideo/PublishNormalSingleVideoPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.normalvideo.PublishNormalSingleVideoPage.class, "/publish/normalvideo/publishnormalsinglevideopage", "publish", new java.util.HashMap<String, Integer>() {{put("formModel", 10); }}, -1, 17));
    atlas.put("/publish/normalvideo/PublishNormalVideoFormPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.normalvideo.PublishNormalVideoFormPage.class, "/publish/normalvideo/publishnormalvideoformpage", "publish", new java.util.HashMap<String, Integer>() {{put("formModel", 10); }}, -1, -2147483648));
    atlas.put("/publish/inputtitle/SingleLineInputPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.inputtitle.SingleLineInputPage.class, "/publish/inputtitle/singlelineinputpage", "publish", new java.util.HashMap<String, Integer>() {{put("maxInputNum", 3); put("pageTitle", 8); put("hint", 8); put("action", 8); put("text", 8); }}, -1, -2147483648));
    atlas.put("/publish/inputintroduction/InputIntroductionPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.inputintroduction.InputIntrodutionPage.class, "/publish/inputintroduction/inputintroductionpage", "publish", new java.util.HashMap<String, Integer>() {{put("text", 8); put("maxInputNum", 3); put("title", 8); put("hint", 8); }}, -1, -2147483648));
    atlas.put("/publish/selectinterest/PublishSelectInterestPage", RouteMeta.build(RouteType.ACTIVITY, com.pridelia.page.publish.selectinterest.PublishSelectInterestPage.class, "/publish/selectinterest/publishselectinterestpage", "publish", null, -1, -2147483648));
  }
}
