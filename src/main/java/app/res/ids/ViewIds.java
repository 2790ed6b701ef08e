package app.res.ids;

/**
 * Every view id shares the high part 0x7f0a, which is 2131361792. The rest of each name is the hex
 * low part. For example, view7f0a0139 is 2131361792 + 0x139 (313) = 2131362105. The fields are not
 * listed in numeric order. A new field can go anywhere, but its value must match its name, and no
 * two fields should share a value.
 */
public abstract class ViewIds {
    /**
     * This field and view7f0a013a are neighbours in value (2131362105 and 2131362106), even though
     * other ids sit between them in the listing.
     */
    public static int view7f0a0139 = 2131362105;
    public static int view7f0a016e = 2131362158;
    public static int view7f0a0282 = 2131362434;
    public static int view7f0a02f7 = 2131362551;
    public static int view7f0a033a = 2131362618;
    public static int view7f0a013a = 2131362106;
    public static int view7f0a016f = 2131362159;
    public static int view7f0a0291 = 2131362449;
    public static int view7f0a02f8 = 2131362552;
    public static int view7f0a033b = 2131362619;
    public static int view7f0a013b = 2131362107;
    public static int view7f0a0170 = 2131362160;
    public static int view7f0a02b5 = 2131362485;
    public static int view7f0a02f9 = 2131362553;
    public static int view7f0a033c = 2131362620;
    public static int view7f0a013c = 2131362108;
    public static int view7f0a0171 = 2131362161;
    public static int view7f0a02b6 = 2131362486;
    public static int view7f0a02fa = 2131362554;
    public static int view7f0a033e = 2131362622;
    public static int view7f0a013d = 2131362109;
    public static int view7f0a0172 = 2131362162;
    public static int view7f0a02b7 = 2131362487;
    public static int view7f0a02fc = 2131362556;
    public static int view7f0a0340 = 2131362624;
    public static int view7f0a013e = 2131362110;
    public static int view7f0a0174 = 2131362164;
    public static int view7f0a02b8 = 2131362488;
    public static int view7f0a02fd = 2131362557;
    public static int view7f0a0341 = 2131362625;
    public static int view7f0a013f = 2131362111;
    public static int view7f0a0175 = 2131362165;
    public static int view7f0a02b9 = 2131362489;
    public static int view7f0a02fe = 2131362558;
    public static int view7f0a0342 = 2131362626;
    public static int view7f0a0140 = 2131362112;
    public static int view7f0a0176 = 2131362166;
    public static int view7f0a02bc = 2131362492;
    public static int view7f0a02ff = 2131362559;
    public static int view7f0a0343 = 2131362627;
    public static int view7f0a0141 = 2131362113;
    public static int view7f0a0177 = 2131362167;
    public static int view7f0a02bd = 2131362493;
    public static int view7f0a0300 = 2131362560;
    public static int view7f0a0344 = 2131362628;
    public static int view7f0a0142 = 2131362114;
    public static int view7f0a017b = 2131362171;
    public static int view7f0a02bf = 2131362495;
    public static int view7f0a0301 = 2131362561;
    public static int view7f0a0345 = 2131362629;
    public static int view7f0a0143 = 2131362115;
    public static int view7f0a017c = 2131362172;
    public static int view7f0a02c0 = 2131362496;
    public static int view7f0a0302 = 2131362562;
    public static int view7f0a0346 = 2131362630;
    public static int view7f0a0144 = 2131362116;
    public static int view7f0a017d = 2131362173;
    public static int view7f0a02c2 = 2131362498;
    public static int view7f0a0303 = 2131362563;
    public static int view7f0a0347 = 2131362631;
    public static int view7f0a0145 = 2131362117;
    public static int view7f0a017e = 2131362174;
    public static int view7f0a02c3 = 2131362499;
    public static int view7f0a0304 = 2131362564;
    public static int view7f0a034a = 2131362634;
    public static int view7f0a0146 = 2131362118;
    public static int view7f0a017f = 2131362175;
    public static int view7f0a02c4 = 2131362500;
    public static int view7f0a0305 = 2131362565;
    public static int view7f0a034b = 2131362635;
    public static int view7f0a0147 = 2131362119;
    public static int view7f0a0181 = 2131362177;
    public static int view7f0a02c5 = 2131362501;
    public static int view7f0a0306 = 2131362566;
    public static int view7f0a034e = 2131362638;
    public static int view7f0a0148 = 2131362120;
    public static int view7f0a0182 = 2131362178;
    public static int view7f0a02c6 = 2131362502;
    public static int view7f0a0307 = 2131362567;
    public static int view7f0a0357 = 2131362647;
    public static int view7f0a0149 = 2131362121;
    public static int view7f0a0183 = 2131362179;
    public static int view7f0a02c9 = 2131362505;
    public static int view7f0a0309 = 2131362569;
    public static int view7f0a0358 = 2131362648;
    public static int view7f0a014a = 2131362122;
    public static int view7f0a0184 = 2131362180;
    public static int view7f0a02ca = 2131362506;
    public static int view7f0a030a = 2131362570;
    public static int view7f0a0359 = 2131362649;
    public static int view7f0a014b = 2131362123;
    public static int view7f0a0190 = 2131362192;
    public static int view7f0a02cb = 2131362507;
    public static int view7f0a030b = 2131362571;
    public static int view7f0a035a = 2131362650;
    public static int view7f0a014c = 2131362124;
    public static int view7f0a0193 = 2131362195;
    public static int view7f0a02ce = 2131362510;
    public static int view7f0a030c = 2131362572;
    public static int view7f0a035b = 2131362651;
    public static int view7f0a014d = 2131362125;
    public static int view7f0a0194 = 2131362196;
    public static int view7f0a02d0 = 2131362512;
    public static int view7f0a030e = 2131362574;
    public static int view7f0a0365 = 2131362661;
    public static int view7f0a014e = 2131362126;
    public static int view7f0a0195 = 2131362197;
    public static int view7f0a02d1 = 2131362513;
    public static int view7f0a030f = 2131362575;
    public static int view7f0a0368 = 2131362664;
    public static int view7f0a014f = 2131362127;
    public static int view7f0a0196 = 2131362198;
    public static int view7f0a02d2 = 2131362514;
    public static int view7f0a0310 = 2131362576;
    public static int view7f0a0369 = 2131362665;
    public static int view7f0a0150 = 2131362128;
    public static int view7f0a0198 = 2131362200;
    public static int view7f0a02d3 = 2131362515;
    public static int view7f0a0311 = 2131362577;
    public static int view7f0a0370 = 2131362672;
    public static int view7f0a0151 = 2131362129;
    public static int view7f0a0199 = 2131362201;
    public static int view7f0a02d4 = 2131362516;
    public static int view7f0a0312 = 2131362578;
    public static int view7f0a0152 = 2131362130;
    public static int view7f0a019a = 2131362202;
    public static int view7f0a02d5 = 2131362517;
    public static int view7f0a0313 = 2131362579;
    /**
     * These ids are the lowest in this class. 0x63 is 99, so the value is 2131361792 + 99 =
     * 2131361891.
     */
    public static int view7f0a0063 = 2131361891;
    public static int view7f0a0153 = 2131362131;
    public static int view7f0a019c = 2131362204;
    public static int view7f0a02d6 = 2131362518;
    public static int view7f0a0317 = 2131362583;
    public static int view7f0a0064 = 2131361892;
    public static int view7f0a0154 = 2131362132;
    public static int view7f0a019d = 2131362205;
    public static int view7f0a02d7 = 2131362519;
    public static int view7f0a0318 = 2131362584;
    public static int view7f0a0065 = 2131361893;
    public static int view7f0a0155 = 2131362133;
    public static int view7f0a019e = 2131362206;
    public static int view7f0a02d9 = 2131362521;
    public static int view7f0a0319 = 2131362585;
    public static int view7f0a007a = 2131361914;
    public static int view7f0a0156 = 2131362134;
    public static int view7f0a019f = 2131362207;
    public static int view7f0a02da = 2131362522;
    public static int view7f0a031a = 2131362586;
    public static int view7f0a008d = 2131361933;
    public static int view7f0a0157 = 2131362135;
    public static int view7f0a01a0 = 2131362208;
    public static int view7f0a02db = 2131362523;
    public static int view7f0a031b = 2131362587;
    public static int view7f0a008f = 2131361935;
    public static int view7f0a0158 = 2131362136;
    public static int view7f0a01a1 = 2131362209;
    public static int view7f0a02dc = 2131362524;
    public static int view7f0a031c = 2131362588;
    public static int view7f0a0090 = 2131361936;
    public static int view7f0a0159 = 2131362137;
    public static int view7f0a01a2 = 2131362210;
    public static int view7f0a02de = 2131362526;
    public static int view7f0a031d = 2131362589;
    public static int view7f0a0091 = 2131361937;
    public static int view7f0a015a = 2131362138;
    public static int view7f0a01a3 = 2131362211;
    public static int view7f0a02df = 2131362527;
    public static int view7f0a031e = 2131362590;
    public static int view7f0a0092 = 2131361938;
    public static int view7f0a015b = 2131362139;
    public static int view7f0a01a4 = 2131362212;
    public static int view7f0a02e0 = 2131362528;
    public static int view7f0a031f = 2131362591;
    public static int view7f0a0093 = 2131361939;
    public static int view7f0a015c = 2131362140;
    /**
     * The low part jumps here from 0x15c to 0x216. The listing skips values, so not every number
     * in a range has a field.
     */
    public static int view7f0a0216 = 2131362326;
    public static int view7f0a02e1 = 2131362529;
    public static int view7f0a0320 = 2131362592;
    public static int view7f0a0095 = 2131361941;
    public static int view7f0a015d = 2131362141;
    public static int view7f0a0217 = 2131362327;
    public static int view7f0a02e4 = 2131362532;
    public static int view7f0a0323 = 2131362595;
    public static int view7f0a0096 = 2131361942;
    public static int view7f0a015e = 2131362142;
    public static int view7f0a022b = 2131362347;
    public static int view7f0a02e5 = 2131362533;
    public static int view7f0a0327 = 2131362599;
    public static int view7f0a00a9 = 2131361961;
    public static int view7f0a015f = 2131362143;
    public static int view7f0a022f = 2131362351;
    public static int view7f0a02e6 = 2131362534;
    public static int view7f0a0328 = 2131362600;
    public static int view7f0a00aa = 2131361962;
    public static int view7f0a0160 = 2131362144;
    public static int view7f0a0230 = 2131362352;
    public static int view7f0a02e7 = 2131362535;
    public static int view7f0a0329 = 2131362601;
    public static int view7f0a00ab = 2131361963;
    public static int view7f0a0161 = 2131362145;
    public static int view7f0a0231 = 2131362353;
    public static int view7f0a02e8 = 2131362536;
    public static int view7f0a032a = 2131362602;
    public static int view7f0a00ac = 2131361964;
    public static int view7f0a0163 = 2131362147;
    public static int view7f0a0232 = 2131362354;
    public static int view7f0a02e9 = 2131362537;
    public static int view7f0a032b = 2131362603;
    public static int view7f0a00ad = 2131361965;
    public static int view7f0a0164 = 2131362148;
    public static int view7f0a0233 = 2131362355;
    public static int view7f0a02ea = 2131362538;
    public static int view7f0a032c = 2131362604;
    public static int view7f0a00ae = 2131361966;
    public static int view7f0a0165 = 2131362149;
    public static int view7f0a0234 = 2131362356;
    public static int view7f0a02eb = 2131362539;
    public static int view7f0a032f = 2131362607;
    public static int view7f0a00ba = 2131361978;
    public static int view7f0a0166 = 2131362150;
    public static int view7f0a0236 = 2131362358;
    public static int view7f0a02ed = 2131362541;
    public static int view7f0a0330 = 2131362608;
    /**
     * 0xd8 is 216, so the value is 2131361792 + 216 = 2131362008. This matches the name
     * view7f0a00d8.
     */
    public static int view7f0a00d8 = 2131362008;
    public static int view7f0a0167 = 2131362151;
    public static int view7f0a0238 = 2131362360;
    public static int view7f0a02ef = 2131362543;
    public static int view7f0a0331 = 2131362609;
    public static int view7f0a00d9 = 2131362009;
    public static int view7f0a0168 = 2131362152;
    public static int view7f0a0239 = 2131362361;
    public static int view7f0a02f0 = 2131362544;
    public static int view7f0a0332 = 2131362610;
    public static int view7f0a010a = 2131362058;
    public static int view7f0a0169 = 2131362153;
    public static int view7f0a023e = 2131362366;
    public static int view7f0a02f1 = 2131362545;
    public static int view7f0a0333 = 2131362611;
    public static int view7f0a0113 = 2131362067;
    public static int view7f0a016a = 2131362154;
    public static int view7f0a023f = 2131362367;
    public static int view7f0a02f2 = 2131362546;
    public static int view7f0a0334 = 2131362612;
    public static int view7f0a0119 = 2131362073;
    public static int view7f0a016b = 2131362155;
    public static int view7f0a0240 = 2131362368;
    public static int view7f0a02f4 = 2131362548;
    public static int view7f0a0335 = 2131362613;
    public static int view7f0a0126 = 2131362086;
    public static int view7f0a016c = 2131362156;
    public static int view7f0a0280 = 2131362432;
    public static int view7f0a02f5 = 2131362549;
    public static int view7f0a0336 = 2131362614;
    /**
     * 0x136 is 310, so the value is 2131361792 + 310 = 2131362102.
     */
    public static int view7f0a0136 = 2131362102;
    public static int view7f0a016d = 2131362157;
    public static int view7f0a0281 = 2131362433;
    public static int view7f0a02f6 = 2131362550;
    /**
     * This is the last field declared, but it is not the highest value. 0x370 (2131362672) is the
     * highest.
     */
    public static int view7f0a0337 = 2131362615;

    /**
     * A class that only holds static ids.
     */
    public ViewIds() {
    }
}
