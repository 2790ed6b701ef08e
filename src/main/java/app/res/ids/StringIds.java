package app.res.ids;

/**
 * Every string id shares the high part 0x7f12, which is 2131886080. For example, string7f12016b is
 * 2131886080 + 0x16b (363) = 2131886443. The fields are not sorted. The group from 0x16b to 0x188
 * comes before the lower ids that follow.
 */
public abstract class StringIds {
    public static int string7f12016b = 2131886443;
    public static int string7f120177 = 2131886455;
    public static int string7f120178 = 2131886456;
    public static int string7f120179 = 2131886457;
    public static int string7f12017c = 2131886460;
    public static int string7f12017e = 2131886462;
    public static int string7f120183 = 2131886467;
    public static int string7f120188 = 2131886472;
    /**
     * From this line the ids restart at lower values. 0x24 is 36, so the value is 2131886080 + 36
     * = 2131886116.
     */
    public static int string7f120024 = 2131886116;
    public static int string7f120025 = 2131886117;
    public static int string7f120026 = 2131886118;
    public static int string7f120027 = 2131886119;
    public static int string7f120028 = 2131886120;
    public static int string7f12002b = 2131886123;
    public static int string7f120049 = 2131886153;
    public static int string7f120062 = 2131886178;
    public static int string7f120068 = 2131886184;
    public static int string7f12008c = 2131886220;
    public static int string7f12008e = 2131886222;
    public static int string7f12008f = 2131886223;
    public static int string7f12009a = 2131886234;
    public static int string7f1200ae = 2131886254;
    public static int string7f120106 = 2131886342;
    public static int string7f120107 = 2131886343;
    public static int string7f120111 = 2131886353;
    public static int string7f12011c = 2131886364;
    public static int string7f12012c = 2131886380;
    public static int string7f12012d = 2131886381;
    public static int string7f12012e = 2131886382;
    public static int string7f12013a = 2131886394;
    public static int string7f120150 = 2131886416;
    public static int string7f120151 = 2131886417;
    public static int string7f12015a = 2131886426;
    public static int string7f120169 = 2131886441;

    /**
     * A class that only holds static ids.
     */
    public StringIds() {
    }
}
