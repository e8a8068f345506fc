// Stand-in for the app's backend (see StubServer): the H5 pages, as plain HTML whose links use the
// app's ictjs:// routes.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Pages {

    static String render(Backend backend, StubServer.Call c) {
        String page = c.path.replaceFirst("^/cict/", "");
        switch (page) {
            case "index":
                return html("ICT学堂", link("ictjs://jump?msg=login", "登录")
                        + link("ictjs://jump?msg=cict/notification", "通知")
                        + courses(backend, "")
                        + promotions(backend));
            case "list":
                String query = c.param("q") == null ? "" : c.param("q");
                return html("搜索课程", "<div id=\"list\">" + courses(backend, query) + "</div>"
                        + "<script>window.AppToH5={emitEvent:function(name,q){if(name==='searchCourse'){"
                        + "document.querySelectorAll('#list a').forEach(function(a){"
                        + "a.style.display=a.textContent.indexOf(q)>=0?'block':'none';});}}};</script>");
            case "notification":
                return html("消息通知", "<p>暂无新通知</p>");
            case "about":
                return html("关于我们", "<p>ICT学堂：面向信息通信行业的在线学习平台。</p>");
            case "feedback":
                return html("意见反馈", "<p>请将意见发送至 feedback@example.com</p>");
            case "myOrder":
                return html("我的订单", "<p>暂无订单</p>");
            case "mySave":
            case "studyTrack":
            case "positionCourse":
                return html("课程", courses(backend, ""));
            case "vip":
            case "order":
                return html("支付", "<p>支付服务在此不可用，课程与会员保持未购买状态。</p>");
            case "share":
                return html("分享课程", link("ictjs://jump?msg=courseDetail&activityId=" + c.param("activityId")
                        + (c.param("promotionId") == null ? "" : "&promotionId=" + c.param("promotionId")), "查看课程"));
            case "rank":
                return html("学习排行", "<ol><li>" + String.join("</li><li>", backend.rank()) + "</li></ol>");
            case "questionDetail":
            case "articleDetail":
                for (JsonElement post : backend.data.getAsJsonArray("posts")) {
                    JsonObject p = post.getAsJsonObject();
                    if (p.get("Id").getAsString().equals(c.param("id"))) {
                        return html(p.get("Title").getAsString(), p.get("Content").getAsString() + "<p>" + p.get("briefInfo").getAsString() + "</p>");
                    }
                }
                return html("内容不存在", "");
            default:
                if (c.path.equals("/live")) {
                    return html("直播间 " + c.param("roomid"), "<p>直播画面由直播 SDK 播放。</p>");
                }
                return html("页面不存在", link("ictjs://back", "返回"));
        }
    }

    private static String courses(Backend backend, String query) {
        StringBuilder links = new StringBuilder();
        for (JsonElement element : backend.data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            String name = course.get("name").getAsString();
            if (name.contains(query)) {
                String route = "直播课".equals(course.get("propertyName").getAsString()) ? "liveDetail" : "courseDetail";
                links.append(link("ictjs://jump?msg=" + route + "&activityId=" + course.get("activityId").getAsString(), name));
            }
        }
        return links.toString();
    }

    private static String promotions(Backend backend) {
        StringBuilder links = new StringBuilder();
        for (JsonElement element : backend.data.getAsJsonArray("promotions")) {
            JsonObject promotion = element.getAsJsonObject();
            String activityId = promotion.get("activityId").getAsString();
            links.append(link("ictjs://jump?msg=courseDetail&activityId=" + activityId + "&promotionId="
                    + promotion.get("promotionId").getAsString(), "限时优惠：" + backend.course(activityId).get("name").getAsString()));
        }
        return links.toString();
    }

    private static String link(String href, String text) {
        return "<a style=\"display:block;padding:12px\" href=\"" + href + "\">" + text + "</a>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
