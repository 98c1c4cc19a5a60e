// Stand-in for the app server's data (see BackendServer): one guest account per device id, with its balance (in
// 1/10000 yuan), red-packet grants, withdrawals, check-in days, raffle prize and new-user cash programme; the quiz
// questions; the uploaded events; and the server's settings (first-launch flags, config id).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Accounts {
    /** A red packet is this share of what is left below the cap, and at least one cent. */
    static final long GRANT_CAP = 3_000_000L;
    static final int GRANT_SHARE = 20;
    static final long MIN_GRANT = 100L;
    /** Balance units in one cent. */
    static final long UNITS_PER_CENT = 100L;
    /** The check-in week: what each day of a run of daily check-ins adds. */
    static final int[] CHECK_IN_AMOUNTS = {100, 200, 300, 400, 500, 600, 1000};
    /** Days of the new-user cash programme when the app does not say. */
    static final int CASH_DAYS = 7;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Map<String, Account> byDevice = new HashMap<>();
    private final JsonArray questions;
    private final List<JsonObject> events = new ArrayList<>();
    private final Random random = new Random();
    private int exceed;
    private int area;
    private String configId = "";
    private String fallbackId = "";
    private int dailyGrants = 50;

    Accounts(JsonArray questions) {
        this.questions = questions;
    }

    /** A request the server turns down: its code and message go back in the envelope. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- settings

    public synchronized void setExceed(int exceed, int area) {
        this.exceed = exceed;
        this.area = area;
    }

    /** The config id the app checks against its blocked prefixes (R.array.t): a blocked one puts it in organ mode. */
    public synchronized void setConfigId(String id, String fallbackId) {
        this.configId = id;
        this.fallbackId = fallbackId;
    }

    public synchronized void setDailyGrants(int dailyGrants) {
        this.dailyGrants = dailyGrants;
    }

    // ---- config and the first-launch check

    synchronized JsonObject config() {
        JsonObject config = new JsonObject();
        config.addProperty("id", configId);
        config.addProperty("fallbackId", fallbackId);
        return config;
    }

    synchronized JsonObject exceed(String device) {
        account(device);
        JsonObject flags = new JsonObject();
        flags.addProperty("exceed", exceed);
        flags.addProperty("area", area);
        return flags;
    }

    // ---- account and balance

    synchronized JsonObject userInfo(String device) {
        Account account = account(device);
        JsonObject info = new JsonObject();
        info.addProperty("userName", "Guest " + account.userId);
        info.addProperty("totalAmount", account.balance);
        info.addProperty("userId", account.userId);
        info.addProperty("hasBonus", account.grants == 0);
        info.addProperty("bonusTime", account.created);
        return info;
    }

    public synchronized long balance(String device) {
        return account(device).balance;
    }

    synchronized JsonObject grant(String device) {
        Account account = account(device);
        LocalDate today = LocalDate.now();
        if (!today.equals(account.grantDay)) {
            account.grantDay = today;
            account.grantsToday = 0;
        }
        if (account.grantsToday >= dailyGrants) {
            throw new Refused(429, "No more red packets today");
        }
        long units = Math.max(MIN_GRANT, (GRANT_CAP - account.balance) / GRANT_SHARE);
        units = Math.min(units, Math.max(0, GRANT_CAP - account.balance));
        account.balance += units;
        account.grants++;
        account.grantsToday++;
        JsonObject result = new JsonObject();
        result.addProperty("amount", units / UNITS_PER_CENT);
        result.addProperty("amountCents", units);
        result.addProperty("uploadTime", Instant.now().toEpochMilli());
        result.addProperty("enabled", account.grantsToday < dailyGrants && account.balance < GRANT_CAP);
        return result;
    }

    // ---- withdrawals

    synchronized JsonElement withdraw(String device, int cents) {
        if (cents <= 0) {
            throw new Refused(400, "The amount must be positive");
        }
        Account account = account(device);
        long units = cents * UNITS_PER_CENT;
        if (account.balance < units) {
            return new JsonPrimitive(false);
        }
        account.balance -= units;
        JsonObject item = new JsonObject();
        item.addProperty("amount", cents);
        item.addProperty("time", LocalDateTime.now().format(TIME));
        item.addProperty("title", "Withdrawal");
        account.withdrawals.add(0, item);
        return new JsonPrimitive(true);
    }

    synchronized JsonArray withdrawals(String device) {
        JsonArray list = new JsonArray();
        account(device).withdrawals.forEach(list::add);
        return list;
    }

    // ---- check-in

    synchronized JsonObject checkInInfo(String device) {
        Account account = account(device);
        List<Integer> run = currentRun(account);
        JsonObject info = new JsonObject();
        JsonArray real = new JsonArray();
        run.forEach(real::add);
        JsonArray offered = new JsonArray();
        for (int amount : CHECK_IN_AMOUNTS) {
            offered.add(amount);
        }
        info.add("amountDailyReal", real);
        info.add("amountDailyFake", offered);
        return info;
    }

    /** Checks in for today: continues the run of daily check-ins (a new week after seven) and adds the day's amount. */
    synchronized JsonObject checkIn(String device) {
        Account account = account(device);
        LocalDate today = LocalDate.now();
        if (today.equals(account.lastCheckIn)) {
            throw new Refused(409, "Already checked in today");
        }
        List<Integer> run = currentRun(account);
        if (run.size() == CHECK_IN_AMOUNTS.length) {
            run.clear();
        }
        int amount = CHECK_IN_AMOUNTS[run.size()];
        run.add(amount);
        account.checkIns = run;
        account.lastCheckIn = today;
        account.balance += amount;
        return checkInInfo(device);
    }

    private static List<Integer> currentRun(Account account) {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        if (account.lastCheckIn == null || account.lastCheckIn.isBefore(yesterday)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(account.checkIns);
    }

    // ---- raffle

    /** Draws a prize (in yuan; one draw in five wins nothing); it waits to be claimed until the next draw. */
    synchronized JsonElement draw(String device) {
        Account account = account(device);
        account.prize = random.nextInt(5) == 0 ? 0 : 500 + random.nextInt(4500);
        return new JsonPrimitive(account.prize / 10000.0);
    }

    synchronized JsonElement claimPrize(String device) {
        Account account = account(device);
        boolean won = account.prize > 0;
        account.balance += account.prize;
        account.prize = 0;
        return new JsonPrimitive(won);
    }

    // ---- new-user cash programme

    synchronized JsonObject cashPlan(String device) {
        Account account = account(device);
        JsonObject plan = new JsonObject();
        JsonArray groups = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int day = 0; day < account.cash.size(); day++) {
            JsonObject group = new JsonObject();
            group.addProperty("day", day + 1);
            JsonArray tasks = new JsonArray();
            for (int[] task : account.cash.get(day)) {
                JsonObject t = new JsonObject();
                t.addProperty("status", task[0]);
                t.addProperty("label", "");
                t.addProperty("progress", task[1]);
                t.addProperty("total", task[2]);
                t.addProperty("reward", task[3]);
                tasks.add(t);
            }
            group.add("list", tasks);
            group.addProperty("doneToday", today.equals(account.cashDone.get(day)));
            groups.add(group);
        }
        plan.add("groups", groups);
        plan.addProperty("cash", account.cashCollected);
        return plan;
    }

    /**
     * Opens the programme once: day d (from 1) has two tasks, d+1 and 2(d+1) reward ads long, worth 10d and 20d, and
     * the last day a third, 10 ads for 100. Day 1 is open, the others locked.
     */
    synchronized JsonObject openCashPlan(String device, int days) {
        Account account = account(device);
        if (account.cash.isEmpty()) {
            for (int d = 1; d <= days; d++) {
                int status = d == 1 ? 1 : 0;
                List<int[]> tasks = new ArrayList<>();
                tasks.add(new int[] {status, 0, d + 1, 10 * d});
                tasks.add(new int[] {status, 0, 2 * (d + 1), 20 * d});
                if (d == days) {
                    tasks.add(new int[] {status, 0, 10, 100});
                }
                account.cash.add(tasks);
                account.cashDone.add(null);
            }
        }
        return cashPlan(device);
    }

    /** A reward ad for day [day] (0-based): its open tasks advance; when all are done, the next day opens. */
    synchronized JsonObject advanceCashGroup(String device, int day) {
        Account account = account(device);
        List<int[]> tasks = cashDay(account, day);
        for (int[] task : tasks) {
            if (task[0] == 1 && ++task[1] >= task[2]) {
                task[0] = 2;
            }
        }
        if (account.cashDone.get(day) == null && tasks.stream().allMatch(task -> task[0] >= 2)) {
            account.cashDone.set(day, LocalDate.now());
            if (day + 1 < account.cash.size()) {
                account.cash.get(day + 1).forEach(task -> task[0] = 1);
            }
        }
        return cashPlan(device);
    }

    /** Claims a done task (status 2 to 3); its reward may then be added to the cash collected. */
    synchronized JsonObject setCashTask(String device, int day, int index, int status) {
        int[] task = cashDay(account(device), day).get(index);
        if (status != 3 || task[0] != 2) {
            throw new Refused(409, "The task cannot go from " + task[0] + " to " + status);
        }
        task[0] = 3;
        account(device).cashClaimed += task[3];
        return cashPlan(device);
    }

    /** Adds to the cash collected, up to the rewards of the tasks claimed. */
    synchronized JsonObject addCash(String device, int amount) {
        Account account = account(device);
        if (amount <= 0 || account.cashCollected + amount > account.cashClaimed) {
            throw new Refused(409, "Only claimed rewards can be added");
        }
        account.cashCollected += amount;
        return cashPlan(device);
    }

    private static List<int[]> cashDay(Account account, int day) {
        if (day < 0 || day >= account.cash.size()) {
            throw new Refused(404, "No such day: " + day);
        }
        return account.cash.get(day);
    }

    // ---- quiz

    /** Page [page] (from 1) of [size] questions, empty past the last, and the next page's number (-1 after the last). */
    synchronized JsonObject questions(int page, int size) {
        if (page < 1 || size < 1) {
            throw new Refused(400, "Pages count from 1");
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, questions.size()); i++) {
            JsonObject item = questions.get(i).getAsJsonObject().deepCopy();
            if (!item.has("voiceUrl")) {
                item.addProperty("voiceUrl", "");
            }
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("questions", items);
        data.addProperty("count", page * size < questions.size() ? page + 1 : -1);
        return data;
    }

    // ---- events

    synchronized JsonObject storeEvents(String token, JsonArray batch) {
        for (JsonElement event : batch) {
            JsonObject stored = event.getAsJsonObject().deepCopy();
            stored.addProperty("token", token == null ? "" : token);
            events.add(stored);
        }
        JsonObject result = new JsonObject();
        result.addProperty("stored", batch.size());
        result.addProperty("total", events.size());
        return result;
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    private Account account(String device) {
        if (device == null) {
            throw new Refused(400, "No device id");
        }
        return byDevice.computeIfAbsent(device, id -> new Account(byDevice.size() + 1));
    }

    private static class Account {
        final long userId;
        final long created = Instant.now().toEpochMilli();
        long balance;
        int grants;
        int grantsToday;
        LocalDate grantDay;
        final List<JsonObject> withdrawals = new ArrayList<>();
        List<Integer> checkIns = new ArrayList<>();
        LocalDate lastCheckIn;
        long prize;
        /** Per day, its tasks as {status, progress, total, reward}. */
        final List<List<int[]>> cash = new ArrayList<>();
        final List<LocalDate> cashDone = new ArrayList<>();
        int cashClaimed;
        int cashCollected;

        Account(long userId) {
            this.userId = userId;
        }
    }
}
