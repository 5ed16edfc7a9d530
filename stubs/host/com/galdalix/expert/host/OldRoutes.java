package com.galdalix.expert.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the server answers to the older screens, in their own envelopes: the mdx methods
 * ({code:"200", message, text, data}) and the idp/bdc/csc URLs (RestResponse: an empty code is
 * success). The signed-in user is the one whose token the request carries.
 */
final class OldRoutes {

    private OldRoutes() {
    }

    static void register(StubServer s) {
        JsonObject store = s.store;
        s.route("POST idp/user/login", r -> {
            JsonObject asked = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
            for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("userCode").equals(asked.get("userCode")) && user.get("password").equals(asked.get("password"))) {
                    String token = "old-" + user.get("userId").getAsString();
                    tokens(store).addProperty(token, user.get("userId").getAsString());
                    return rest(new com.google.gson.JsonPrimitive(token));
                }
            }
            return refusal("401", "用户名或密码错误");
        });
        // The code a phone receives by SMS; registering needs the last one sent to that phone.
        s.route("GET idp/user/valid_code", r -> {
            // No SMS leaves this stub. The six-digit code is only stored in oldValidCodes under
            // the phone number, replacing any earlier code for that phone, and the reply carries
            // no data.
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            object(store, "oldValidCodes").addProperty(r.query("phoneNum", ""), code);
            return rest(null);
        });
        s.route("PUT idp/user/register", r -> {
            JsonObject asked = r.body.getAsJsonObject();
            String phone = asked.get("phone").getAsString();
            if (!asked.get("validCode").equals(object(store, "oldValidCodes").get(phone))) {
                return refusal("400", "验证码错误");
            }
            if (byPhone(store, phone) != null) {
                return refusal("409", "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", "u" + (StartRoutes.array(store, "oldUsers").size() + 1));
            user.addProperty("userCode", phone);
            user.addProperty("phone", phone);
            user.add("password", asked.get("password"));
            user.addProperty("userType", "2");
            user.addProperty("rank", 0);
            // a new account is not yet certified, as the profile and certification screens read it
            user.addProperty("certifyStatus", "notCertify");
            StartRoutes.array(store, "oldUsers").add(user);
            object(store, "oldValidCodes").remove(phone);
            return rest(null);
        });
        // Recovering a password: a code to a registered phone, the code checked, the new password kept.
        s.route("POST getVerifyCode", r -> {
            // Recovering a password (flagType 2) needs a registered phone; registering or moving to a new one, a free one.
            boolean registered = byPhone(store, r.query("phoneNo", "")) != null;
            if (registered != "2".equals(r.query("flagType", "2"))) {
                return registered ? mdxRefusal("409", "该手机号已注册") : mdxRefusal("404", "该手机号未注册");
            }
            object(store, "oldValidCodes").addProperty(r.query("phoneNo", ""), String.format("%06d", new java.util.Random().nextInt(1000000)));
            return mdx(new JsonObject());
        });
        s.route("POST verifyCode", r -> codeMatches(store, r) ? mdx(new JsonObject()) : mdxRefusal("400", "验证码错误"));
        s.route("POST modifyPwd", r -> {
            if (!codeMatches(store, r)) {
                return mdxRefusal("400", "验证码错误");
            }
            byPhone(store, r.query("phoneNo", "")).addProperty("password", r.query("newPwd", ""));
            object(store, "oldValidCodes").remove(r.query("phoneNo", ""));
            return mdx(new JsonObject());
        });
        // Public science: the departments of a kind, and the first-aid articles of one of them.
        s.route("POST getAllDepartments", r -> {
            JsonArray departments = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldDepartments")) {
                if (e.getAsJsonObject().get("flagType").getAsString().equals(r.query("flagType", ""))) {
                    departments.add(e);
                }
            }
            return mdx(departments);
        });
        s.route("POST getRescueNousInfoByType", r -> {
            JsonArray articles = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldRescueNous")) {
                if (e.getAsJsonObject().get("refTy").getAsString().equals(r.query("refType", ""))) {
                    articles.add(e);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.add("rescueNousInfos", articles);
            return mdx(page);
        });
        s.route("GET modifyLastLoginTime", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return mdxRefusal("401", "未登录");
            }
            user.addProperty("lastLoginTime", System.currentTimeMillis());
            return mdx(new JsonObject());
        });
        s.route("GET bdc/resource/banner_image", r -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldBanners")) {
                if (e.getAsJsonObject().get("showType").getAsString().equals(r.query("showType", "1"))) {
                    banners.add(e);
                }
            }
            return rest(banners);
        });
        s.route("GET bdc/stat/base_data", r -> {
            JsonObject stat = new JsonObject();
            // userType is the role number that the app reads (StringUtil.getDoctorRole): 9 academician, 1 expert, 2 doctor
            stat.addProperty("academicianNum", count(store, "oldUsers", "userType", "9"));
            stat.addProperty("expertNum", count(store, "oldUsers", "userType", "1"));
            stat.addProperty("doctorNum", count(store, "oldUsers", "userType", "2"));
            stat.addProperty("caseNum", StartRoutes.array(store, "oldCases").size());
            stat.addProperty("subjectNum", StartRoutes.array(store, "oldBranches").size());
            return rest(stat);
        });
        s.route("GET bdc/branches", r -> rest(StartRoutes.array(store, "oldBranches")));
        // An update is offered only when the server's version is newer than the one asking.
        s.route("GET bdc/sys_info/update", r -> rest(offeredUpdate(s, store, r)));
        s.route("GET bdc/users/current", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return refusal("401", "未登录");
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            return rest(shown);
        });
        s.route("GET analytic/stats/overall_ranking", r -> {
            JsonObject user = current(store, r);
            return user == null ? refusal("401", "未登录") : rest(user.get("rank"));
        });
        s.route("GET bdc/user/messages/count_unread_message", r -> {
            JsonObject user = current(store, r);
            JsonObject unread = new JsonObject();
            unread.addProperty("Case", 0);
            unread.addProperty("Point", 0);
            for (JsonElement e : StartRoutes.array(store, "oldMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (user != null && m.get("userId").equals(user.get("userId")) && !m.get("read").getAsBoolean()) {
                    String type = m.get("type").getAsString();
                    unread.addProperty(type, (unread.has(type) ? unread.get(type).getAsInt() : 0) + 1);
                }
            }
            return rest(unread);
        });
        // The signed-in doctor's articles, how often they were read and liked.
        s.route("GET bdc/article/articleStat", r -> {
            JsonObject user = current(store, r);
            int published = 0, read = 0, agreed = 0;
            for (JsonElement e : StartRoutes.array(store, "oldArticles")) {
                JsonObject a = e.getAsJsonObject();
                if (user != null && a.get("userId").equals(user.get("userId"))) {
                    published++;
                    read += a.getAsJsonArray("redBy").size();
                    agreed += a.getAsJsonArray("agreeBy").size();
                }
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("publishNum", published);
            stat.addProperty("readNum", read);
            stat.addProperty("agreeNum", agreed);
            return rest(stat);
        });
        s.route("GET csc/cases/mine/created/count/today", r -> rest(cases(store, r, "createdBy", null, true).size()));
        s.route("GET csc/cases/mine/solved/count/today", r -> rest(cases(store, r, "responderId", "APPROVED", true).size()));
        s.route("GET csc/cases/to_pickup/count", r -> rest(toPickup(store, r).size()));
        s.route("GET csc/cases/mine/count/wait_to_response", r -> rest(cases(store, r, "responderId", "WAIT_TO_APPROVE", false).size()));
        // 待处理: the cases waiting for an answer, those sent to the doctor (received) or those the doctor wrote (created).
        s.route("GET csc/cases/mine/{type}/list/wait_to_response", r -> rest(page(cases(store, r,
                "received".equals(r.params.get("type")) ? "responderId" : "createdBy", "WAIT_TO_APPROVE", false), r)));
        s.route("GET csc/cases/mine/count/participanted", r -> rest(byStatus(cases(store, r, "createdBy", null, false))));
        // Famous doctors: those who hold the clinic asked for, of the department asked for; each user's favourites.
        s.route("POST getAllDoctors", r -> {
            JsonObject user = current(store, r);
            JsonArray docs = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
                JsonObject u = e.getAsJsonObject();
                String department = r.query("department", "");
                if (u.getAsJsonArray("clinics").contains(new com.google.gson.JsonPrimitive(r.query("role", "")))
                        && (department.isEmpty() || department.equals(u.get("medicalBranchName").getAsString()))) {
                    docs.add(doctor(store, u, user));
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.add("docs", docs);
            return mdx(page);
        });
        s.route("POST selectDoctorInfo", r -> {
            JsonObject u = userById(store, r.query("doctorId", ""));
            if (u == null) {
                return mdxRefusal("404", "医生不存在");
            }
            JsonObject shown = doctor(store, u, current(store, r));
            shown.add("NAME", u.get("name"));
            return mdx(shown);
        });
        s.route("POST ColMyDoctor", r -> {
            JsonObject user = current(store, r);
            if (user == null || userById(store, r.query("doctorId", "")) == null) {
                return mdxRefusal("401", "未登录");
            }
            JsonArray favourites = favourites(store, user);
            com.google.gson.JsonPrimitive doctor = new com.google.gson.JsonPrimitive(r.query("doctorId", ""));
            favourites.remove(doctor);
            if ("1".equals(r.query("isCol", ""))) {
                favourites.add(doctor);
            }
            return mdx(new JsonObject());
        });
        // Doctors' videos, topics and what doctors say about them (opinion type 1 on a video).
        s.route("POST getVideoList", r -> {
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.add("videoList", StartRoutes.array(store, "oldVideos"));
            return mdx(page);
        });
        s.route("POST getVideoComment", r -> {
            JsonArray said = opinions(store, r.query("videoId", ""), "1", current(store, r));
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.addProperty("opinionNum", said.size());
            page.add("opinionList", said);
            return mdx(page);
        });
        s.route("POST selectTopicInfo", r -> {
            JsonObject topic = null;
            for (JsonElement e : StartRoutes.array(store, "oldTopics")) {
                topic = e.getAsJsonObject().get("subjectId").getAsString().equals(r.query("subjectId", "")) ? e.getAsJsonObject() : topic;
            }
            if (topic == null) {
                return mdxRefusal("404", "话题不存在");
            }
            JsonArray said = opinions(store, r.query("subjectId", ""), "2", current(store, r));
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.addProperty("opinionNum", said.size());
            page.add("topicInfo", topic);
            page.add("opinion", said);
            return mdx(page);
        });
        s.route("POST processTopicInfo", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return mdxRefusal("401", "未登录");
            }
            JsonObject o = new JsonObject();
            o.addProperty("opinionId", "o" + (StartRoutes.array(store, "oldOpinions").size() + 1));
            o.addProperty("subjectId", r.query("subjectId", ""));
            o.addProperty("opinionType", r.query("opinionType", "2"));
            o.add("userId", user.get("userId"));
            o.addProperty("content", r.query("content", ""));
            o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            o.add("agreedBy", new JsonArray());
            StartRoutes.array(store, "oldOpinions").add(o);
            return mdx(new JsonObject());
        });
        // Agreeing with an opinion, or taking it back.
        s.route("POST processOpinionDetail", r -> {
            JsonObject user = current(store, r);
            for (JsonElement e : StartRoutes.array(store, "oldOpinions")) {
                if (user != null && e.getAsJsonObject().get("opinionId").getAsString().equals(r.query("opinionId", ""))) {
                    JsonArray agreed = e.getAsJsonObject().getAsJsonArray("agreedBy");
                    agreed.remove(user.get("userId"));
                    if ("1".equals(r.query("isAgree", ""))) {
                        agreed.add(user.get("userId"));
                    }
                    return mdx(new JsonObject());
                }
            }
            return mdxRefusal("404", "评论不存在");
        });
        // How the signed-in user's points came and went, newest first.
        s.route("GET bdc/users/point_detail", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return refusal("401", "未登录");
            }
            JsonArray mine = new JsonArray();
            JsonArray all = StartRoutes.array(store, "oldPointDetails");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("userId").equals(user.get("userId"))) {
                    mine.add(all.get(i));
                }
            }
            return rest(page(mine, r));
        });
        // Recharging points: an order the payment service is to settle; the stand-in never pays, so it stays unpaid.
        for (String method : new String[]{"unionPay", "weixinPay"}) {
            s.route("POST " + method, r -> {
                JsonObject user = current(store, r);
                int price;
                try {
                    price = Integer.parseInt(r.query("price", ""));
                } catch (NumberFormatException e) {
                    return mdxRefusal("400", "金额错误");
                }
                if (user == null || price <= 0) {
                    return mdxRefusal(user == null ? "401" : "400", user == null ? "未登录" : "金额错误");
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "r" + (StartRoutes.array(store, "oldOrders").size() + 1));
                order.addProperty("tn", "tn" + System.nanoTime());
                order.add("userId", user.get("userId"));
                order.addProperty("price", price);
                order.addProperty("payment", method);
                order.addProperty("status", "UNPAID");
                StartRoutes.array(store, "oldOrders").add(order);
                return mdx(order);
            });
        }
        // The payment service's trade number for the last order (its test service hands one out).
        s.route("GET sim/getacptn", r -> {
            JsonArray orders = StartRoutes.array(store, "oldOrders");
            return new StubServer.Raw(new com.google.gson.JsonPrimitive(orders.size() == 0 ? "" : orders.get(orders.size() - 1).getAsJsonObject().get("tn").getAsString()));
        });
        // Articles of a kind, as the viewer sees them (read, kept, agreed with, paid for); the first one is the banner.
        s.route("POST listArticleBanner", r -> {
            JsonArray banner = new JsonArray();
            for (JsonElement e : articles(store, r.query("type", ""), null)) {
                JsonObject item = new JsonObject();
                item.add("imgUrl", e.getAsJsonObject().get("imgUrl"));
                item.add("resourceId", e.getAsJsonObject().get("articleId"));
                banner.add(item);
            }
            return mdx(banner);
        });
        s.route("POST listDoctorArticleInfo", r -> {
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.add("articleList", articles(store, r.query("type", ""), current(store, r)));
            return mdx(page);
        });
        for (String[] mark : new String[][]{{"processArticleDetail", "isCol", "colBy"}, {"processArticleDetail2", "isAgree", "agreeBy"},
                {"processArticleDetail3", "isRead", "redBy"}}) {
            s.route("POST " + mark[0], r -> {
                JsonObject user = current(store, r);
                JsonObject article = article(store, r.query("articleId", ""));
                if (user == null || article == null) {
                    return mdxRefusal("404", "文章不存在");
                }
                JsonArray by = article.getAsJsonArray(mark[2]);
                by.remove(user.get("userId"));
                if ("1".equals(r.query(mark[1], ""))) {
                    by.add(user.get("userId"));
                }
                return mdx(new JsonObject());
            });
        }
        // Points: the balance, the security question of the payment password, paying for an article.
        s.route("GET selectUserTotal", r -> {
            JsonObject user = current(store, r);
            return user == null ? mdxRefusal("401", "未登录") : mdx(new com.google.gson.JsonPrimitive(String.valueOf(points(store, user))));
        });
        s.route("GET getSercurityQuestion", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return mdxRefusal("401", "未登录");
            }
            JsonArray questions = new JsonArray();
            JsonElement account = object(store, "oldPayAccounts").get(user.get("userId").getAsString());
            if (account != null) {
                JsonObject q = new JsonObject();
                q.addProperty("questionId", "1");
                q.add("question", account.getAsJsonObject().get("question"));
                questions.add(q);
            }
            return mdx(questions);
        });
        s.route("POST payArticle", r -> {
            JsonObject user = current(store, r);
            JsonObject article = article(store, r.query("resourceId", ""));
            if (user == null || article == null) {
                return mdxRefusal("404", "文章不存在");
            }
            return pay(store, user, r.query("verificationPwd", ""), Integer.parseInt(article.get("score").getAsString()),
                    "Article " + article.get("title").getAsString(), () -> article.getAsJsonArray("paidBy").add(user.get("userId")));
        });
        // Teaching materials and online meetings of a category.
        s.route("POST materialList", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldMaterials")) {
                if (e.getAsJsonObject().get("catagoryId").getAsString().equals(r.query("catagoryId", ""))) {
                    items.add(e);
                }
            }
            return mdx(items);
        });
        // The articles of the doctor asked for (a doctor's page), else the signed-in doctor's own; and their edits while not yet under review.
        s.route("POST listArticleInfo", r -> {
            JsonObject user = current(store, r);
            String author = r.query("doctorId", user == null ? "" : user.get("userId").getAsString());
            JsonArray own = new JsonArray();
            for (JsonElement e : articles(store, null, user)) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(author)) {
                    own.add(e);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("hasNextPage", 0);
            page.add("articleList", own);
            return mdx(page);
        });
        s.route("POST processMyArticle", r -> {
            JsonObject user = current(store, r);
            JsonObject article = article(store, r.query("articleId", ""));
            if (user == null || article == null || !article.get("userId").equals(user.get("userId"))) {
                return mdxRefusal("404", "文章不存在");
            }
            if (!"0".equals(article.get("applyState").getAsString())) {
                return mdxRefusal("409", "资料审核中,不可编辑");
            }
            for (String field : new String[]{"department", "type", "score", "openState"}) {
                article.addProperty(field, r.query(field, article.get(field) == null ? "" : article.get(field).getAsString()));
            }
            article.addProperty("typeId", article.get("type").getAsString());
            return mdx(new JsonObject());
        });
        // The signed-in user completes their profile or workplace: each field sent is kept; the answer is the user.
        s.route("POST modify", r -> {
            JsonObject user = current(store, r);
            if (user == null || !user.get("userId").getAsString().equals(r.query("id", ""))) {
                return mdxRefusal("401", "未登录");
            }
            for (java.util.Map.Entry<String, String> e : r.query.entrySet()) {
                if (!e.getKey().equals("id")) {
                    user.addProperty(e.getKey(), e.getValue());
                }
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            shown.add("id", user.get("userId"));
            return mdx(shown);
        });
        // A picture the server holds (oldFiles: its id and its bytes in Base64), as the file itself.
        s.route("GET download/{id}", r -> {
            JsonElement file = object(store, "oldFiles").get(r.params.get("id"));
            if (file == null || !file.isJsonPrimitive() || !file.getAsJsonPrimitive().isString()) {
                throw new StubServer.NoFile(r.params.get("id"));
            }
            return java.util.Base64.getDecoder().decode(file.getAsString());
        });
        // An article's page, as the article screens load it (F.htmlUrl + its id).
        s.route("GET article/{id}", r -> {
            JsonObject a = article(store, r.params.get("id"));
            if (a == null) {
                throw new StubServer.NoFile(r.params.get("id"));
            }
            return ("<html><body><h1>" + a.get("title").getAsString() + "</h1><p>" + a.get("info").getAsString()
                    + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        // The lists the workplace picker offers: the provinces, the departments (the case branches) and the titles.
        s.route("GET systemInfo", r -> {
            JsonObject lists = new JsonObject();
            lists.add("areaList", StartRoutes.array(store, "oldProvinces"));
            lists.add("departmentList", StartRoutes.array(store, "oldBranches"));
            lists.add("titleList", StartRoutes.array(store, "oldTitles"));
            return mdx(lists);
        });
        // Public science: the diseases of a department, and the medicines grouped by their class.
        s.route("POST getDiseaseBySection", r -> {
            JsonArray diseases = new JsonArray();
            for (JsonElement e : StartRoutes.array(store, "oldDiseases")) {
                if (e.getAsJsonObject().get("section").getAsString().equals(r.query("section", ""))) {
                    diseases.add(e);
                }
            }
            return mdx(diseases);
        });
        // A disease's page: one row for each of its sections, in the order of the page's section menu.
        s.route("POST getDiseaseInfo", r -> {
            JsonObject disease = OldAccountRoutes.find(StartRoutes.array(store, "oldDiseases"), "id", r.query("diseaseId", ""));
            if (disease == null) {
                return mdxRefusal("404", "疾病不存在");
            }
            JsonArray rows = new JsonArray();
            for (String[] section : new String[][]{{"diseaseDefinition", "疾病定义"}, {"causedBy", "发病原因"}, {"pathogenesis", "发病机制"},
                    {"symptom", "症状表现"}, {"diagnosticExamine", "辅助检查"}, {"diagnose", "诊断"}, {"treatmentStrategy", "治疗策略"},
                    {"prevention", "预防"}, {"suggestion", "一般建议"}}) {
                JsonObject row = new JsonObject();
                row.add("id", disease.get("id"));
                row.add("department", disease.get("section"));
                row.addProperty("title", section[1]);
                row.addProperty("detail", disease.has(section[0]) ? disease.get(section[0]).getAsString() : "");
                rows.add(row);
            }
            return mdx(rows);
        });
        s.route("GET getMedicinalClassify", r -> {
            java.util.Map<String, JsonArray> classes = new java.util.LinkedHashMap<>();
            for (JsonElement e : StartRoutes.array(store, "oldMedicines")) {
                classes.computeIfAbsent(e.getAsJsonObject().get("priType").getAsString(), k -> new JsonArray()).add(e);
            }
            JsonArray out = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> e : classes.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("priType", e.getKey());
                group.add("childrenList", e.getValue());
                out.add(group);
            }
            return mdx(out);
        });
        // last, so that the fixed paths above match before a case id does
        registerCases(s);
    }

    /** The case routes: a written case, kept for its writer and handed to the doctor it names, and what is done with it. */
    static void registerCases(StubServer s) {
        JsonObject store = s.store;
        s.route("POST csc/cases", r -> {
            JsonObject user = current(store, r);
            if (user == null) {
                return refusal("401", "未登录");
            }
            JsonObject asked = r.body.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + (StartRoutes.array(store, "oldCases").size() + 1));
            c.add("createdBy", user.get("userId"));
            c.addProperty("createdTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            // Nothing in this stub ever clears today, so a case stays in every today list and
            // count (created, solved and answered today) however old it gets.
            c.addProperty("today", true);
            for (String[] field : new String[][]{{"patientName", "patientName"}, {"patientGender", "gender"}, {"patientAge", "age"},
                    {"disease", "diseaseName"}, {"symptoms", "symptoms"}, {"firstDiagnosis", "firstDiagnosis"}, {"doubt", "doubt"},
                    {"attachments", "attachments"}, {"hospitalId", "hospitalId"}}) {
                c.add(field[1], asked.get(field[0]));
            }
            c.addProperty("medicalBranch", branchName(store, asked.get("medicalBranchCode")));
            // a case for no one in particular waits for the platform's review; one for a doctor goes to them
            String receiver = asked.has("receiverId") ? asked.get("receiverId").getAsString() : "";
            c.addProperty("status", receiver.isEmpty() ? "WAIT_TO_APPROVE" : "IN_DISTRIBUTION");
            c.addProperty("responderId", "");
            c.add("distributionDiaries", new JsonArray());
            c.add("answerAssessments", new JsonArray());
            if (!receiver.isEmpty()) {
                distribute(c, user.get("userId").getAsString(), receiver);
            }
            StartRoutes.array(store, "oldCases").add(c);
            return rest(c);
        });
        // Approved cases wait in the pool for a doctor other than their writer to pick them up.
        s.route("GET csc/cases/list/to_pickup", r -> rest(page(toPickup(store, r), r)));
        s.route("GET api/userinfo/getDoctorInfo", r -> {
            for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("userId").getAsString().equals(r.query("doctorId", ""))) {
                    JsonObject shown = new JsonObject();
                    shown.add("id", u.get("userId"));
                    shown.add("name", u.get("name"));
                    shown.add("hospital", u.get("hospitalName"));
                    shown.add("department", u.get("medicalBranchName"));
                    shown.add("jobTitle", u.get("jobTitle"));
                    return mdx(shown);
                }
            }
            return mdxRefusal("404", "医生不存在");
        });
        s.route("GET csc/cases/mine/created", r -> rest(page(withStatus(cases(store, r, "createdBy", null, false), r), r)));
        s.route("GET csc/cases/mine/created/count", r -> rest(byStatus(cases(store, r, "createdBy", null, false))));
        s.route("GET csc/cases/mine/received", r -> rest(page(withStatus(received(store, r), r), r)));
        s.route("GET csc/cases/mine/received/count", r -> rest(byStatus(received(store, r))));
        s.route("GET csc/cases/mine/created/list_today", r -> rest(cases(store, r, "createdBy", null, true)));
        s.route("GET csc/cases/mine/received/list_answered_today", r -> {
            JsonArray answered = new JsonArray();
            for (JsonElement e : received(store, r)) {
                if (e.getAsJsonObject().get("today").getAsBoolean() && answer(e.getAsJsonObject()) != null) {
                    answered.add(e);
                }
            }
            return rest(answered);
        });
        s.route("POST csc/cases/{id}/pickup", r -> {
            JsonObject user = current(store, r);
            JsonObject c = oldCase(store, r.params.get("id"));
            if (user == null || c == null || !"APPROVED".equals(c.get("status").getAsString()) || c.get("createdBy").equals(user.get("userId"))) {
                return refusal("409", "该病历不可接诊");
            }
            c.addProperty("status", "IN_DISTRIBUTION");
            distribute(c, c.get("createdBy").getAsString(), user.get("userId").getAsString());
            return rest(c);
        });
        // The doctor the case was last handed to answers it, or hands it on with an opinion.
        s.route("POST csc/cases/{id}/solve", r -> {
            JsonObject d = mine(store, r);
            if (d == null) {
                return refusal("403", "该病历不在您手中");
            }
            d.add("diagnosis", diagnosis(r.body.getAsJsonObject(), d));
            d.addProperty("isAnswer", true);
            d.addProperty("answer", true);
            oldCase(store, r.params.get("id")).addProperty("status", "ANSWER_WAIT_TO_ASSESSMENT");
            return rest(null);
        });
        s.route("POST csc/cases/{id}/diagnosis_and_distribute", r -> {
            JsonObject d = mine(store, r);
            if (d == null) {
                return refusal("403", "该病历不在您手中");
            }
            JsonObject c = oldCase(store, r.params.get("id"));
            JsonObject asked = r.body.getAsJsonObject();
            String to = asked.has("receiverId") ? asked.get("receiverId").getAsString() : "";
            if (to.isEmpty()) {
                JsonArray free = available(store, c, asked.has("branchCodeAdvice") ? asked.get("branchCodeAdvice") : null);
                if (free.size() == 0) {
                    return refusal("404", "没有可转诊的医生");
                }
                to = free.get(0).getAsJsonObject().get("userId").getAsString();
            }
            d.add("diagnosis", diagnosis(asked, d));
            distribute(c, d.get("receiverId").getAsString(), to);
            return rest(null);
        });
        // The doctors a case may be handed to: not its writer nor one who has had it, of the branch asked for.
        s.route("GET csc/cases/{id}/avaliable_doctors", r -> {
            JsonObject c = oldCase(store, r.params.get("id"));
            return c == null ? refusal("404", "病历不存在") : rest(available(store, c, r.query.containsKey("branchCode") ? new com.google.gson.JsonPrimitive(r.query("branchCode", "")) : null));
        });
        // A case's talk: the newest first, before or after the time offset asked.
        s.route("GET csc/case/{id}/discussions", r -> {
            JsonObject c = oldCase(store, r.params.get("id"));
            if (c == null) {
                return refusal("404", "病历不存在");
            }
            String offset = r.query("tOffset", "");
            boolean after = "after".equals(r.query("direction", "before"));
            JsonArray talks = new JsonArray();
            JsonArray all = talk(c);
            for (int i = all.size() - 1; i >= 0 && talks.size() < Integer.parseInt(r.query("limit", "20")); i--) {
                String time = all.get(i).getAsJsonObject().get("speakTime").getAsString();
                if (offset.isEmpty() || (after ? time.compareTo(offset) > 0 : time.compareTo(offset) < 0)) {
                    talks.add(all.get(i));
                }
            }
            return rest(talks);
        });
        s.route("POST csc/case/{id}/discussion", r -> {
            JsonObject user = current(store, r);
            JsonObject c = oldCase(store, r.params.get("id"));
            if (user == null || c == null) {
                return refusal("404", "病历不存在");
            }
            JsonObject said = new JsonObject();
            said.add("speakerId", user.get("userId"));
            said.add("content", r.body.getAsJsonObject().get("content"));
            said.addProperty("img", r.body.getAsJsonObject().get("isImg").getAsBoolean());
            // epoch milliseconds, as the app's list shows them; later than the last said, so that tOffset orders them
            long last = talk(c).size() == 0 ? 0 : talk(c).get(talk(c).size() - 1).getAsJsonObject().get("speakTime").getAsLong();
            said.addProperty("speakTime", String.valueOf(Math.max(System.currentTimeMillis(), last + 1)));
            talk(c).add(said);
            return rest(said);
        });
        s.route("GET csc/cases/{id}", r -> {
            JsonObject c = oldCase(store, r.params.get("id"));
            return c == null ? refusal("404", "病历不存在") : rest(c);
        });
        // The doctors a case names: its writer and each doctor it was handed to.
        s.route("GET csc/cases/{id}/userlist", r -> {
            JsonObject c = oldCase(store, r.params.get("id"));
            if (c == null) {
                return refusal("404", "病历不存在");
            }
            JsonArray users = new JsonArray();
            java.util.Set<String> ids = new java.util.LinkedHashSet<>();
            ids.add(c.get("createdBy").getAsString());
            for (JsonElement d : c.getAsJsonArray("distributionDiaries")) {
                ids.add(d.getAsJsonObject().get("receiverId").getAsString());
            }
            for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
                if (ids.contains(e.getAsJsonObject().get("userId").getAsString())) {
                    JsonObject shown = e.getAsJsonObject().deepCopy();
                    shown.remove("password");
                    users.add(shown);
                }
            }
            return rest(users);
        });
    }

    /** The approved cases in the pool that the signed-in doctor may pick up: those that others wrote. */
    private static JsonArray toPickup(JsonObject store, StubServer.Request r) {
        JsonObject user = current(store, r);
        JsonArray pool = new JsonArray();
        for (JsonElement e : cases(store, null, null, "APPROVED", false)) {
            if (user != null && !e.getAsJsonObject().get("createdBy").equals(user.get("userId"))) {
                pool.add(e);
            }
        }
        return pool;
    }

    /** The case's last round, when it is the signed-in doctor's and still open. */
    private static JsonObject mine(JsonObject store, StubServer.Request r) {
        JsonObject user = current(store, r);
        JsonObject c = oldCase(store, r.params.get("id"));
        if (user == null || c == null || !"IN_DISTRIBUTION".equals(c.get("status").getAsString())) {
            return null;
        }
        JsonArray diaries = c.getAsJsonArray("distributionDiaries");
        JsonObject last = diaries.size() == 0 ? null : diaries.get(diaries.size() - 1).getAsJsonObject();
        return last != null && last.get("receiverId").equals(user.get("userId")) ? last : null;
    }

    /** The update on offer to the asking version, or null when it is not newer; its link is the package's address on this server, among its files. */
    static JsonObject offeredUpdate(StubServer s, JsonObject store, StubServer.Request r) {
        JsonObject update = store.getAsJsonObject("oldUpdate");
        if (update == null || StartRoutes.compareVersions(update.get("version").getAsString(),
                r.query("version", "0").replaceAll("[^0-9.]", "")) <= 0) {
            return null;
        }
        JsonObject offered = update.deepCopy();
        offered.addProperty("link", s.url() + "old/" + update.get("link").getAsString());
        return offered;
    }

    private static JsonObject diagnosis(JsonObject asked, JsonObject round) {
        JsonObject d = asked.deepCopy();
        // the record keeps what the answer forms send under its own names
        for (String[] field : new String[][]{{"diagnosis", "diagnosisAdvice"}, {"treatment", "treatmentAdvice"},
                {"essentiaalPoint", "essentialPoint"}, {"disease", "diseaseName"}}) {
            if (d.has(field[0])) {
                d.add(field[1], d.remove(field[0]));
            }
        }
        d.add("doctorId", round.get("receiverId"));
        d.addProperty("diagnosisTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        return d;
    }

    /** The answer of a case: the diagnosis of its last round, once answered. */
    static JsonElement answer(JsonObject c) {
        JsonArray diaries = c.getAsJsonArray("distributionDiaries");
        return diaries == null || diaries.size() == 0 ? null : diaries.get(diaries.size() - 1).getAsJsonObject().get("isAnswer");
    }

    /** The cases handed to the signed-in doctor in any round. */
    static JsonArray received(JsonObject store, StubServer.Request r) {
        JsonObject user = current(store, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "oldCases")) {
            JsonArray diaries = e.getAsJsonObject().getAsJsonArray("distributionDiaries");
            for (int i = 0; user != null && diaries != null && i < diaries.size(); i++) {
                if (diaries.get(i).getAsJsonObject().get("receiverId").equals(user.get("userId"))) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    private static JsonArray available(JsonObject store, JsonObject c, JsonElement branchCode) {
        java.util.Set<JsonElement> had = new java.util.HashSet<>();
        had.add(c.get("createdBy"));
        for (JsonElement d : c.getAsJsonArray("distributionDiaries")) {
            had.add(d.getAsJsonObject().get("receiverId"));
        }
        String branch = branchCode == null ? null : branchName(store, branchCode);
        JsonArray out = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
            JsonObject u = e.getAsJsonObject();
            if (!had.contains(u.get("userId")) && role(u) != 0 && role(u) != 5 && (branch == null || branch.equals(u.get("medicalBranchName").getAsString()))) {
                JsonObject shown = u.deepCopy();
                shown.remove("password");
                out.add(shown);
            }
        }
        return out;
    }

    private static JsonArray talk(JsonObject c) {
        if (!c.has("discussions")) {
            c.add("discussions", new JsonArray());
        }
        return c.getAsJsonArray("discussions");
    }

    /** How many of the cases have each status. */
    private static JsonObject byStatus(JsonArray cases) {
        JsonObject counts = new JsonObject();
        for (String status : new String[]{"IN_DISTRIBUTION", "ANSWER_WAIT_TO_ASSESSMENT", "ANSWER_ACCEPTED", "APPROVED", "WAIT_TO_APPROVE", "REJECTED"}) {
            counts.addProperty(status, 0);
        }
        for (JsonElement e : cases) {
            String status = e.getAsJsonObject().get("status").getAsString();
            counts.addProperty(status, counts.get(status).getAsInt() + 1);
        }
        return counts;
    }

    /** The cases of one of the statuses asked for (a comma-separated list), or all. */
    private static JsonArray withStatus(JsonArray cases, StubServer.Request r) {
        java.util.List<String> statuses = java.util.Arrays.asList(r.query("status", "").split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : cases) {
            if (r.query("status", "").isEmpty() || statuses.contains(e.getAsJsonObject().get("status").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    /** The part of a list that offset and limit ask for. */
    static JsonArray page(JsonArray all, StubServer.Request r) {
        int offset = Integer.parseInt(r.query("offset", "0"));
        int limit = Integer.parseInt(r.query("limit", "20"));
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JsonObject userById(JsonObject store, String userId) {
        for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user as the older doctor lists show one, and whether the viewer keeps them as a favourite. */
    private static JsonObject doctor(JsonObject store, JsonObject u, JsonObject viewer) {
        JsonObject d = new JsonObject();
        d.add("id", u.get("userId"));
        d.add("name", u.get("name"));
        d.add("hospital", u.get("hospitalName"));
        d.add("department", u.get("medicalBranchName"));
        d.add("jobTitle", u.get("jobTitle"));
        d.addProperty("role", role(u));
        d.addProperty("isCol", viewer != null && favourites(store, viewer).contains(u.get("userId")) ? "1" : "0");
        return d;
    }

    /** The user's role number (0 user, 1 expert, 2 doctor, 3 HIM doctor, 5 manager, 9 senior expert). */
    static int role(JsonObject u) {
        return Integer.parseInt(u.get("userType").getAsString());
    }

    private static JsonArray favourites(JsonObject store, JsonObject user) {
        JsonObject all = object(store, "oldFavourites");
        if (!all.has(user.get("userId").getAsString())) {
            all.add(user.get("userId").getAsString(), new JsonArray());
        }
        return all.getAsJsonArray(user.get("userId").getAsString());
    }

    /** What doctors said on a subject, newest first, as the viewer sees it. */
    private static JsonArray opinions(JsonObject store, String subjectId, String type, JsonObject viewer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "oldOpinions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("subjectId").getAsString().equals(subjectId) && o.get("opinionType").getAsString().equals(type)) {
                JsonObject u = userById(store, o.get("userId").getAsString());
                JsonObject shown = o.deepCopy();
                shown.add("name", u.get("name"));
                shown.addProperty("role", role(u));
                shown.addProperty("agreeNum", o.getAsJsonArray("agreedBy").size());
                shown.addProperty("isAgree", viewer != null && o.getAsJsonArray("agreedBy").contains(viewer.get("userId")) ? 1 : 0);
                out.add(shown);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newest.add(out.get(i));
        }
        return newest;
    }

    static int points(JsonObject store, JsonObject user) {
        JsonElement p = object(store, "oldPoints").get(user.get("userId").getAsString());
        return p == null ? 0 : p.getAsInt();
    }

    /** Takes the points off the balance when the payment password is right and they suffice, then does what was paid for. */
    static StubServer.Raw pay(JsonObject store, JsonObject user, String password, int price, String comment, Runnable paid) {
        JsonElement account = object(store, "oldPayAccounts").get(user.get("userId").getAsString());
        if (account == null || !account.getAsJsonObject().get("payPwd").getAsString().equals(password)) {
            return mdxRefusal("403", "支付密码错误");
        }
        if (points(store, user) < price) {
            return mdxRefusal("402", "积分不足");
        }
        object(store, "oldPoints").addProperty(user.get("userId").getAsString(), points(store, user) - price);
        JsonObject detail = new JsonObject();
        detail.add("userId", user.get("userId"));
        detail.addProperty("operationType", "EXPENSE");
        detail.addProperty("point", -price);
        detail.addProperty("comment", comment);
        detail.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        StartRoutes.array(store, "oldPointDetails").add(detail);
        paid.run();
        return mdx(new JsonObject());
    }

    private static JsonObject article(JsonObject store, String id) {
        for (JsonElement e : StartRoutes.array(store, "oldArticles")) {
            if (e.getAsJsonObject().get("articleId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The articles of a kind (or all), each as the viewer sees it. */
    private static JsonArray articles(JsonObject store, String type, JsonObject viewer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "oldArticles")) {
            JsonObject a = e.getAsJsonObject();
            if (type != null && !a.get("type").getAsString().equals(type)) {
                continue;
            }
            JsonObject author = userById(store, a.get("userId").getAsString());
            JsonObject shown = a.deepCopy();
            shown.add("name", author.get("name"));
            shown.add("department", a.has("department") ? a.get("department") : author.get("medicalBranchName"));
            shown.addProperty("role", role(author));
            for (String[] mark : new String[][]{{"isRead", "redBy", "redNum"}, {"isCol", "colBy", "colNum"}, {"isAgree", "agreeBy", "agreeNum"}}) {
                shown.addProperty(mark[0], viewer != null && a.getAsJsonArray(mark[1]).contains(viewer.get("userId")) ? "1" : "0");
                shown.addProperty(mark[2], a.getAsJsonArray(mark[1]).size());
            }
            shown.addProperty("ispay", viewer != null && a.getAsJsonArray("paidBy").contains(viewer.get("userId")) ? 1 : 0);
            out.add(shown);
        }
        return out;
    }

    /** Hands the case on to a doctor: one more round in its distribution diary. */
    static JsonObject distribute(JsonObject c, String from, String to) {
        JsonArray diaries = c.getAsJsonArray("distributionDiaries");
        JsonObject d = new JsonObject();
        d.addProperty("distributionId", diaries.size() + 1);
        d.addProperty("distributorId", from);
        d.addProperty("receiverId", to);
        d.addProperty("distributionTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        d.addProperty("distributioonRound", diaries.size() + 1);
        diaries.add(d);
        c.addProperty("responderId", to);
        return d;
    }

    static JsonObject oldCase(JsonObject store, String id) {
        for (JsonElement e : StartRoutes.array(store, "oldCases")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String branchName(JsonObject store, JsonElement code) {
        for (JsonElement e : StartRoutes.array(store, "oldBranches")) {
            if (e.getAsJsonObject().get("code").equals(code)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The cases whose field names the signed-in user (any, without a request), with the status, made today. */
    static JsonArray cases(JsonObject store, StubServer.Request r, String field, String status, boolean today) {
        JsonObject user = r == null ? null : current(store, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : StartRoutes.array(store, "oldCases")) {
            JsonObject c = e.getAsJsonObject();
            if ((r == null || user != null && c.get(field).equals(user.get("userId")))
                    && (status == null || status.equals(c.get("status").getAsString()))
                    && (!today || c.get("today").getAsBoolean())) {
                out.add(c);
            }
        }
        return out;
    }

    private static boolean codeMatches(JsonObject store, StubServer.Request r) {
        JsonElement sent = object(store, "oldValidCodes").get(r.query("phoneNo", ""));
        return sent != null && sent.getAsString().equals(r.query("verifyCode", ""));
    }

    private static JsonObject byPhone(JsonObject store, String phone) {
        for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject current(JsonObject store, StubServer.Request r) {
        JsonElement userId = r.token == null ? null : tokens(store).get(r.token);
        for (JsonElement e : StartRoutes.array(store, "oldUsers")) {
            if (e.getAsJsonObject().get("userId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject tokens(JsonObject store) {
        return object(store, "oldTokens");
    }

    static JsonObject object(JsonObject store, String name) {
        if (!store.has(name)) {
            store.add(name, new JsonObject());
        }
        return store.getAsJsonObject(name);
    }

    private static int count(JsonObject store, String collection, String field, String value) {
        int n = 0;
        for (JsonElement e : StartRoutes.array(store, collection)) {
            n += value.equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** RestResponse: an empty code is success. */
    static StubServer.Raw rest(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "");
        reply.addProperty("message", "");
        reply.add("data", new com.google.gson.Gson().toJsonTree(data));
        return new StubServer.Raw(reply);
    }

    static StubServer.Raw refusal(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return new StubServer.Raw(reply);
    }

    /** The mdx methods' envelope: code "200" is success; message and text tell why not. */
    static StubServer.Raw mdx(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("success", true);
        reply.addProperty("message", "");
        reply.add("data", data);
        return new StubServer.Raw(reply);
    }

    static StubServer.Raw mdxRefusal(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("text", message);
        return new StubServer.Raw(reply);
    }
}
