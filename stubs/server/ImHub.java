// Stand-in for the app's IM websocket server (the chat host that WebSocketUntils connects to): sign-in, contacts, messages between users and agents.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IM 协议（WebSocketHelp 发出的 act）：sign 登录（uid 为登录后的 CookieId）回 code 100；
 * getcontacts 回 101 联系人；getofflinemessage / getprivmsg 回 202 消息列表；touser 发消息，
 * 存储并投递给对方（对方不在线则留作离线消息），给发送方回同一条消息作为回执；
 * msgsendstate 标记已读并给对方发 203；removecontacts 回 103；checkoccupationalstatus 回 302。
 * 经纪人的 IM 用户号是经纪人的 SysCode，经纪人的回复经 StandInServer.agentReply 发出。
 */
class ImHub {

    static class Connection {
        private final OutputStream out;
        volatile String uid;

        Connection(OutputStream out) {
            this.out = out;
        }

        synchronized void sendFrame(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }

        void send(JsonObject message) {
            try {
                sendFrame(0x1, message.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                StandInServer.log("im send failed: " + e);
            }
        }
    }

    private final State state;
    private final Map<String, Connection> online = new ConcurrentHashMap<>();
    /** 全部消息，按时间先后。 */
    private final List<JsonObject> messages = new ArrayList<>();

    ImHub(State state) {
        this.state = state;
    }

    void onText(Connection connection, String text) {
        StandInServer.log("im <- " + text);
        JsonObject in;
        try {
            in = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String act = str(in, "act");
        String uid = str(in, "uid");
        if ("sign".equals(act)) {
            if (state.userByToken(uid) == null) {
                JsonObject out = new JsonObject();
                out.addProperty("code", -2);
                out.addProperty("Success", false);
                out.addProperty("Msg", "请先登录");
                connection.send(out);
                return;
            }
            connection.uid = uid;
            online.put(uid, connection);
            JsonObject out = new JsonObject();
            out.addProperty("code", 100);
            out.addProperty("Success", true);
            out.addProperty("UserID", uid);
            connection.send(out);
            return;
        }
        if (connection.uid == null || !connection.uid.equals(uid)) {
            JsonObject out = new JsonObject();
            out.addProperty("code", -6);
            out.addProperty("Msg", "未登录");
            connection.send(out);
            return;
        }
        switch (act) {
            case "getcontacts":
                connection.send(contacts(uid));
                break;
            case "getofflinemessage": {
                JsonArray list = new JsonArray();
                synchronized (messages) {
                    for (JsonObject m : messages) {
                        if (uid.equals(str(m, "ReceiveUserID")) && m.get("IsRead").getAsInt() == 0 && !m.has("delivered")) {
                            m.addProperty("delivered", true);
                            list.add(copy(m));
                        }
                    }
                }
                connection.send(listMessage(list));
                break;
            }
            case "getprivmsg": {
                String other = str(in, "touserid");
                JsonArray list = new JsonArray();
                synchronized (messages) {
                    for (JsonObject m : messages) {
                        if (between(m, uid, other)) {
                            list.add(copy(m));
                        }
                    }
                }
                connection.send(listMessage(list));
                break;
            }
            case "touser": {
                String to = str(in, "touserid");
                JsonObject m = new JsonObject();
                m.addProperty("code", in.has("code") ? in.get("code").getAsInt() : 200);
                m.addProperty("content", str(in, "msg"));
                m.addProperty("MsgID", str(in, "msgid").isEmpty() ? UUID.randomUUID().toString() : str(in, "msgid"));
                m.addProperty("SendUserID", uid);
                m.addProperty("SendUserName", str(in, "name"));
                m.addProperty("ReceiveUserID", to);
                m.addProperty("ReceiveUserName", str(in, "tousername"));
                m.addProperty("SendDevice", 1);
                m.addProperty("UserType", 1);
                m.addProperty("IsRead", 0);
                m.addProperty("time", now());
                store(m);
                JsonObject sender = state.userByToken(uid);
                if (sender != null && state.agentByImId(to) != null) {
                    JsonArray agents = state.userList(sender, "imAgents");
                    synchronized (agents) {
                        if (!agents.contains(new JsonPrimitive(to))) {
                            agents.add(to);
                        }
                    }
                }
                // 回执：发送方收到自己的消息，状态为已发送
                connection.send(copy(m));
                break;
            }
            case "msgsendstate": {
                String msgId = str(in, "msgid");
                String other = str(in, "touserid");
                synchronized (messages) {
                    for (JsonObject m : messages) {
                        if (msgId.equals(str(m, "MsgID")) || (other.equals(str(m, "SendUserID")) && uid.equals(str(m, "ReceiveUserID")))) {
                            m.addProperty("IsRead", 1);
                            m.addProperty("ReadTime", now());
                        }
                    }
                }
                Connection peer = online.get(other);
                if (peer != null) {
                    JsonObject receipt = new JsonObject();
                    receipt.addProperty("code", 203);
                    receipt.addProperty("MsgID", msgId);
                    receipt.addProperty("MsgCode", in.has("msgcode") ? in.get("msgcode").getAsInt() : 200);
                    receipt.addProperty("SendUserID", other);
                    receipt.addProperty("ReceiveUserID", uid);
                    peer.send(receipt);
                }
                break;
            }
            case "removecontacts": {
                String other = str(in, "touserid");
                boolean removed;
                synchronized (messages) {
                    removed = messages.removeIf(m -> between(m, uid, other));
                }
                JsonObject out = new JsonObject();
                out.addProperty("code", 103);
                out.addProperty("Success", removed);
                out.addProperty("Msg", removed ? "删除成功" : "没有该联系人");
                connection.send(out);
                break;
            }
            case "checkoccupationalstatus": {
                String check = str(in, "checkuserid");
                JsonObject out = new JsonObject();
                out.addProperty("code", 302);
                out.addProperty("UserID", check);
                out.addProperty("Result", state.agentByImId(check) != null);
                connection.send(out);
                break;
            }
            default:
                JsonObject out = new JsonObject();
                out.addProperty("code", -1);
                out.addProperty("Msg", "unknown act " + act);
                connection.send(out);
        }
    }

    void closed(Connection connection) {
        if (connection.uid != null) {
            online.remove(connection.uid, connection);
        }
    }

    void agentReply(String agentImId, String userCookieId, String text) {
        JsonObject agent = state.agentByImId(agentImId);
        JsonObject m = new JsonObject();
        m.addProperty("code", 200);
        m.addProperty("content", text);
        m.addProperty("MsgID", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("SendUserID", agentImId);
        m.addProperty("SendUserName", agent == null ? agentImId : State.s(agent, "AgentName"));
        m.addProperty("ReceiveUserID", userCookieId);
        m.addProperty("ReceiveUserName", "");
        m.addProperty("SendDevice", 2);
        m.addProperty("UserType", 2);
        m.addProperty("IsRead", 0);
        m.addProperty("time", now());
        store(m);
    }

    List<String> messagesTo(String receiver) {
        List<String> texts = new ArrayList<>();
        synchronized (messages) {
            for (JsonObject m : messages) {
                if (receiver.equals(str(m, "ReceiveUserID"))) {
                    texts.add(str(m, "content"));
                }
            }
        }
        return texts;
    }

    private void store(JsonObject m) {
        synchronized (messages) {
            messages.add(m);
        }
        Connection peer = online.get(str(m, "ReceiveUserID"));
        if (peer != null) {
            m.addProperty("delivered", true);
            peer.send(copy(m));
        }
    }

    private JsonObject contacts(String uid) {
        Map<String, JsonObject> last = new java.util.LinkedHashMap<>();
        synchronized (messages) {
            for (JsonObject m : messages) {
                String other = uid.equals(str(m, "SendUserID")) ? str(m, "ReceiveUserID")
                        : uid.equals(str(m, "ReceiveUserID")) ? str(m, "SendUserID") : null;
                if (other != null) {
                    last.remove(other);
                    last.put(other, m);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            JsonObject contact = new JsonObject();
            contact.addProperty("IsOnLine", state.agentByImId(e.getKey()) != null || online.containsKey(e.getKey()));
            contact.addProperty("LastSendMsg", str(e.getValue(), "content"));
            contact.addProperty("LastSendTime", str(e.getValue(), "time"));
            contact.addProperty("LastSendMsgID", str(e.getValue(), "MsgID"));
            contact.addProperty("MyID", uid);
            JsonObject info = new JsonObject();
            JsonObject agent = state.agentByImId(e.getKey());
            info.addProperty("UID", e.getKey());
            info.addProperty("UserType", agent != null ? 2 : 1);
            info.addProperty("CreatDate", str(e.getValue(), "time"));
            if (agent != null) {
                info.addProperty("AgentID", agent.get("AgentID").getAsInt());
                info.addProperty("Mobile", State.s(agent, "AgentMobile"));
                info.addProperty("NickName", State.s(agent, "AgentName"));
                info.addProperty("HeadImg", State.s(agent, "ImageUrl"));
                info.addProperty("BrandName", State.s(agent, "BrandName"));
                info.addProperty("AgentState", 1);
            }
            contact.add("LinkmanInfo", info);
            list.add(contact);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 101);
        out.addProperty("Success", true);
        out.add("contact_list", list);
        return out;
    }

    private static JsonObject listMessage(JsonArray list) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 202);
        out.addProperty("Success", true);
        out.add("contents_list", list);
        return out;
    }

    private static boolean between(JsonObject m, String a, String b) {
        String from = str(m, "SendUserID");
        String to = str(m, "ReceiveUserID");
        return (a.equals(from) && b.equals(to)) || (b.equals(from) && a.equals(to));
    }

    private static JsonObject copy(JsonObject m) {
        JsonObject c = m.deepCopy();
        c.remove("delivered");
        return c;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
