/*
 * Holds 209 public int arrays of fixed hexadecimal IDs and no methods. The arrays are not
 * compile-time constants, so all of them are built in one pass when the class is first
 * initialized, which happens on the first read of any field. Every non-empty array lists its
 * values in strictly ascending order with no repeats, and values beginning 0x0101 come before
 * values beginning 0x7f04. Many arrays share single values or whole runs, and several have the
 * same contents, yet each initializer creates its own array object. Only the field references are
 * final: a write to an element is seen by every reader of that field.
 */
package app.attrs;

/**
 * 属性ID数组常量
 */
public final class AttrIds {

    /**
     * Twenty-nine values, all beginning 0x7f04. If any code reads entries by position, inserting a
     * value in the middle shifts every later index by one. The run 0x7f040167 to 0x7f04016c here
     * is repeated in attrSet192, and five of these values reappear in attrSet5.
     */
    public static final int[] attrSet1 = {
        0x7f040056,
        0x7f04005d,
        0x7f04005e,
        0x7f040167,
        0x7f040168,
        0x7f040169,
        0x7f04016a,
        0x7f04016b,
        0x7f04016c,
        0x7f040198,
        0x7f0401c3,
        0x7f0401c4,
        0x7f0401e9,
        0x7f040269,
        0x7f040271,
        0x7f040279,
        0x7f04027a,
        0x7f04027e,
        0x7f040293,
        0x7f0402ae,
        0x7f04033a,
        0x7f0403ca,
        0x7f04040c,
        0x7f040421,
        0x7f040422,
        0x7f0404c3,
        0x7f0404c7,
        0x7f04055a,
        0x7f040568
    };

    /**
     * A single value, 0x010100b3, which is also the first entry of attrSet53, attrSet88 and
     * attrSet136.
     */
    public static final int[] attrSet2 = {
        0x010100b3
    };

    /**
     * A single value, 0x0101013f; the same value also sits inside attrSet33, attrSet46, attrSet190
     * and attrSet194, among others.
     */
    public static final int[] attrSet3 = {
        0x0101013f
    };

    /**
     * Empty. Its length is zero, so a loop over it runs no times and reading index 0 throws
     * ArrayIndexOutOfBoundsException. attrSet17, attrSet80, attrSet81 and attrSet82 are also
     * empty, each as a distinct object.
     */
    public static final int[] attrSet4 = {

    };

    /**
     * Six values. Five of them (0x7f040056, 0x7f04005d, 0x7f040269, 0x7f0404c7 and 0x7f040568)
     * also appear in attrSet1, while 0x7f040104 does not.
     */
    public static final int[] attrSet5 = {
        0x7f040056,
        0x7f04005d,
        0x7f040104,
        0x7f040269,
        0x7f0404c7,
        0x7f040568
    };

    /**
     * Two values, in ascending order like every other non-empty array here.
     */
    public static final int[] attrSet6 = {
        0x7f04020a,
        0x7f04029a
    };

    /**
     * Two values that are not adjacent; the value between them, 0x7f040029, is held in attrSet22.
     */
    public static final int[] attrSet7 = {
        0x7f040028,
        0x7f04002a
    };

    /**
     * Five values led by 0x01010003. That value alone makes up attrSet57 and attrSet73 and also
     * opens attrSet71, attrSet72 and attrSet127. 0x7f040002 is shared with attrSet128.
     */
    public static final int[] attrSet8 = {
        0x01010003,
        0x7f040002,
        0x7f04019d,
        0x7f04019e,
        0x7f0404f7
    };

    /**
     * A one-element array, so index 0 is its only valid position.
     */
    public static final int[] attrSet9 = {
        0x7f04003a
    };

    /**
     * Eight values opened by 0x010100f2, which also opens attrSet145, attrSet146 and attrSet161
     * and sits inside attrSet144 and attrSet185.
     */
    public static final int[] attrSet10 = {
        0x010100f2,
        0x7f0400a4,
        0x7f0400a7,
        0x7f040329,
        0x7f04032b,
        0x7f0403c5,
        0x7f040477,
        0x7f040489
    };

    /**
     * Six values that match attrSet176 element for element. Each initializer creates its own
     * array, so attrSet11 == attrSet176 is false while java.util.Arrays.equals on the two is true,
     * and a write into one leaves the other unchanged.
     */
    public static final int[] attrSet11 = {
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
    };

    /**
     * Two values; 0x01010199 is also the first value of attrSet13 and the only value of
     * attrSet177.
     */
    public static final int[] attrSet12 = {
        0x010100d0,
        0x01010199
    };

    /**
     * Four values, starting with the 0x01010199 that ends attrSet12.
     */
    public static final int[] attrSet13 = {
        0x01010199,
        0x01010449,
        0x0101044a,
        0x0101044b
    };

    /**
     * Nine values: three beginning 0x0101, then six beginning 0x7f04. 0x7f0401e9 here recurs
     * widely: it is the sole value of attrSet61 and also sits in attrSet1, attrSet28, attrSet63,
     * attrSet65, attrSet98 and others.
     */
    public static final int[] attrSet14 = {
        0x010100d4,
        0x0101048f,
        0x01010540,
        0x7f0401e9,
        0x7f04020b,
        0x7f04031c,
        0x7f04031d,
        0x7f04031e,
        0x7f0404b7
    };

    /**
     * Four values in two adjacent pairs, 0x7f0404ae–0x7f0404af and 0x7f0404b3–0x7f0404b4. The gap
     * values 0x7f0404b1 and 0x7f0404b2 make up attrSet104.
     */
    public static final int[] attrSet15 = {
        0x7f0404ae,
        0x7f0404af,
        0x7f0404b3,
        0x7f0404b4
    };

    /**
     * Three consecutive values, 0x7f040318 to 0x7f04031a, which attrSet46 passes over between
     * 0x7f040316 and 0x7f04031b.
     */
    public static final int[] attrSet16 = {
        0x7f040318,
        0x7f040319,
        0x7f04031a
    };

    /**
     * Empty like attrSet4; its length is zero, so only code that checks the length first can use
     * it without an index exception.
     */
    public static final int[] attrSet17 = {

    };

    /**
     * Four values: one beginning 0x0101 followed by three beginning 0x7f04, of which the last two,
     * 0x7f040557 and 0x7f040558, are adjacent.
     */
    public static final int[] attrSet18 = {
        0x01010119,
        0x7f0404a2,
        0x7f040557,
        0x7f040558
    };

    /**
     * Four values. 0x7f040550 to 0x7f040552 are consecutive, and 0x01010142 also appears in
     * attrSet181.
     */
    public static final int[] attrSet19 = {
        0x01010142,
        0x7f040550,
        0x7f040551,
        0x7f040552
    };

    /**
     * Seven values, all beginning 0x0101, including the run 0x0101016d to 0x01010170. The first
     * value, 0x01010034, also opens attrSet21, attrSet37, attrSet111, attrSet159, attrSet160,
     * attrSet191 and attrSet194.
     */
    public static final int[] attrSet20 = {
        0x01010034,
        0x0101016d,
        0x0101016e,
        0x0101016f,
        0x01010170,
        0x01010392,
        0x01010393
    };

    /**
     * Twenty-two values. 0x7f040251, 0x7f04025a, 0x7f0404fb and 0x7f040532 from this list are
     * exactly the last four values of attrSet187.
     */
    public static final int[] attrSet21 = {
        0x01010034,
        0x7f04004e,
        0x7f04004f,
        0x7f040050,
        0x7f040051,
        0x7f040052,
        0x7f0401d3,
        0x7f0401d4,
        0x7f0401d5,
        0x7f0401d6,
        0x7f0401d8,
        0x7f0401d9,
        0x7f0401da,
        0x7f0401db,
        0x7f0401ed,
        0x7f04022d,
        0x7f040251,
        0x7f04025a,
        0x7f0402cc,
        0x7f040321,
        0x7f0404fb,
        0x7f040532
    };

    /**
     * Over a hundred values: two beginning 0x0101, then a long 0x7f04 stretch. The run 0x7f040003
     * to 0x7f040023 skips only 0x7f040010, which attrSet115 holds. The list closes with the ten
     * consecutive values 0x7f0405b8 to 0x7f0405c1. No literal in the class has the top bit set, so
     * as signed ints every value is positive and compares in the order written.
     */
    public static final int[] attrSet22 = {
        0x01010057,
        0x010100ae,
        0x7f040003,
        0x7f040004,
        0x7f040005,
        0x7f040006,
        0x7f040007,
        0x7f040008,
        0x7f040009,
        0x7f04000a,
        0x7f04000b,
        0x7f04000c,
        0x7f04000d,
        0x7f04000e,
        0x7f04000f,
        0x7f040011,
        0x7f040012,
        0x7f040013,
        0x7f040014,
        0x7f040015,
        0x7f040016,
        0x7f040017,
        0x7f040018,
        0x7f040019,
        0x7f04001a,
        0x7f04001b,
        0x7f04001c,
        0x7f04001d,
        0x7f04001e,
        0x7f04001f,
        0x7f040020,
        0x7f040021,
        0x7f040022,
        0x7f040023,
        0x7f040029,
        0x7f04002f,
        0x7f040030,
        0x7f040031,
        0x7f040032,
        0x7f04004c,
        0x7f040088,
        0x7f04009c,
        0x7f04009d,
        0x7f04009e,
        0x7f04009f,
        0x7f0400a0,
        0x7f0400a9,
        0x7f0400aa,
        0x7f0400ce,
        0x7f0400d9,
        0x7f040111,
        0x7f040112,
        0x7f040113,
        0x7f040115,
        0x7f040116,
        0x7f040117,
        0x7f040118,
        0x7f040131,
        0x7f040133,
        0x7f040149,
        0x7f040177,
        0x7f0401b2,
        0x7f0401bc,
        0x7f0401bd,
        0x7f0401c6,
        0x7f0401cb,
        0x7f0401e0,
        0x7f0401e1,
        0x7f0401e5,
        0x7f0401e6,
        0x7f0401e8,
        0x7f040279,
        0x7f04028d,
        0x7f040324,
        0x7f040325,
        0x7f040326,
        0x7f040327,
        0x7f04032e,
        0x7f04032f,
        0x7f040330,
        0x7f040331,
        0x7f040332,
        0x7f040333,
        0x7f040334,
        0x7f040335,
        0x7f040336,
        0x7f0403e9,
        0x7f0403ea,
        0x7f0403eb,
        0x7f04040a,
        0x7f04040d,
        0x7f04042a,
        0x7f04042c,
        0x7f04042d,
        0x7f04042e,
        0x7f040454,
        0x7f040459,
        0x7f04045b,
        0x7f04045c,
        0x7f040494,
        0x7f040496,
        0x7f0404d5,
        0x7f040512,
        0x7f040514,
        0x7f040515,
        0x7f040516,
        0x7f040518,
        0x7f040519,
        0x7f04051a,
        0x7f04051b,
        0x7f040526,
        0x7f040527,
        0x7f04056e,
        0x7f04056f,
        0x7f040571,
        0x7f040572,
        0x7f0405a9,
        0x7f0405b8,
        0x7f0405b9,
        0x7f0405ba,
        0x7f0405bb,
        0x7f0405bc,
        0x7f0405bd,
        0x7f0405be,
        0x7f0405bf,
        0x7f0405c0,
        0x7f0405c1
    };

    /**
     * One value, 0x7f04043a, also found in attrSet141 and attrSet180.
     */
    public static final int[] attrSet23 = {
        0x7f04043a
    };

    /**
     * Two values; 0x7f04045b also appears in attrSet22.
     */
    public static final int[] attrSet24 = {
        0x0101030e,
        0x7f04045b
    };

    /**
     * Twenty-seven values. The run 0x7f040061 to 0x7f040071 leaves out 0x7f040066, so it has
     * sixteen entries rather than seventeen, and every later index is one lower than a full run
     * would give.
     */
    public static final int[] attrSet25 = {
        0x7f04004a,
        0x7f040057,
        0x7f040061,
        0x7f040062,
        0x7f040063,
        0x7f040064,
        0x7f040065,
        0x7f040067,
        0x7f040068,
        0x7f040069,
        0x7f04006a,
        0x7f04006b,
        0x7f04006c,
        0x7f04006d,
        0x7f04006e,
        0x7f04006f,
        0x7f040070,
        0x7f040071,
        0x7f04027b,
        0x7f04027c,
        0x7f0402cb,
        0x7f04037b,
        0x7f04037f,
        0x7f0403d2,
        0x7f0403d4,
        0x7f0405a7,
        0x7f0405a8
    };

    /**
     * Ten values: one beginning 0x0101 followed by nine beginning 0x7f04.
     */
    public static final int[] attrSet26 = {
        0x01010139,
        0x7f04026e,
        0x7f040294,
        0x7f040299,
        0x7f04038d,
        0x7f04046e,
        0x7f040470,
        0x7f04057b,
        0x7f04057e,
        0x7f040585
    };

    /**
     * Two values, far apart in the 0x7f04 range.
     */
    public static final int[] attrSet27 = {
        0x7f040339,
        0x7f04056d
    };

    /**
     * Seventeen values, including the seven consecutive values 0x7f04021d to 0x7f040223.
     */
    public static final int[] attrSet28 = {
        0x7f04002d,
        0x7f04005f,
        0x7f0401e9,
        0x7f04021d,
        0x7f04021e,
        0x7f04021f,
        0x7f040220,
        0x7f040221,
        0x7f040222,
        0x7f040223,
        0x7f040272,
        0x7f040385,
        0x7f0403c9,
        0x7f0403e1,
        0x7f0403e3,
        0x7f0403e4,
        0x7f040438
    };

    /**
     * Five values ending with the pair 0x7f040460, 0x7f040468. That pair is the whole of
     * attrSet107 and also sits inside many other arrays, such as attrSet30, attrSet65 and
     * attrSet98.
     */
    public static final int[] attrSet29 = {
        0x01010140,
        0x7f04015d,
        0x7f0402a8,
        0x7f040460,
        0x7f040468
    };

    /**
     * Twenty-four values. The run 0x7f04007a to 0x7f040083 skips 0x7f04007f, which is the sole
     * value of attrSet158. The first five values here are also the first five of attrSet166.
     */
    public static final int[] attrSet30 = {
        0x0101011f,
        0x01010120,
        0x01010440,
        0x7f04005f,
        0x7f04007a,
        0x7f04007b,
        0x7f04007c,
        0x7f04007d,
        0x7f04007e,
        0x7f040080,
        0x7f040081,
        0x7f040082,
        0x7f040083,
        0x7f040262,
        0x7f040342,
        0x7f040343,
        0x7f040344,
        0x7f0403e1,
        0x7f0403e3,
        0x7f0403e4,
        0x7f0403e8,
        0x7f040460,
        0x7f040468,
        0x7f04046d
    };

    /**
     * A one-element array.
     */
    public static final int[] attrSet31 = {
        0x7f040036
    };

    /**
     * Two values.
     */
    public static final int[] attrSet32 = {
        0x7f040429,
        0x7f04046b
    };

    /**
     * Thirteen values. The run 0x7f0400b5 to 0x7f0400bb leaves out 0x7f0400b8, which attrSet102
     * holds. The later group leaves out 0x7f04016f and 0x7f040172, both of which attrSet165
     * includes.
     */
    public static final int[] attrSet33 = {
        0x0101013f,
        0x01010140,
        0x7f0400b5,
        0x7f0400b6,
        0x7f0400b7,
        0x7f0400b9,
        0x7f0400ba,
        0x7f0400bb,
        0x7f04016d,
        0x7f04016e,
        0x7f040170,
        0x7f040171,
        0x7f040173
    };

    /**
     * Eleven consecutive values, 0x7f0400bd to 0x7f0400c7, so index i holds 0x7f0400bd + i; for i
     * = 10 that gives 0x7f0400c7.
     */
    public static final int[] attrSet34 = {
        0x7f0400bd,
        0x7f0400be,
        0x7f0400bf,
        0x7f0400c0,
        0x7f0400c1,
        0x7f0400c2,
        0x7f0400c3,
        0x7f0400c4,
        0x7f0400c5,
        0x7f0400c6,
        0x7f0400c7
    };

    /**
     * Six values, all of which also appear in attrSet183 and attrSet184. They are not a prefix
     * there, because those arrays insert 0x0101036b and 0x0101036c after 0x010101f1.
     */
    public static final int[] attrSet35 = {
        0x010101ef,
        0x010101f0,
        0x010101f1,
        0x7f0401bf,
        0x7f0404cd,
        0x7f0404ce
    };

    /**
     * Four values; the last three, 0x7f0400cb to 0x7f0400cd, are consecutive.
     */
    public static final int[] attrSet36 = {
        0x01010108,
        0x7f0400cb,
        0x7f0400cc,
        0x7f0400cd
    };

    /**
     * Forty-two values: seven beginning 0x0101, then thirty-five beginning 0x7f04, including the
     * seven consecutive values 0x7f0400fd to 0x7f040103.
     */
    public static final int[] attrSet37 = {
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100ab,
        0x0101011f,
        0x0101014f,
        0x010101e5,
        0x7f0400d1,
        0x7f0400d2,
        0x7f0400d6,
        0x7f0400d7,
        0x7f0400da,
        0x7f0400db,
        0x7f0400dc,
        0x7f0400de,
        0x7f0400df,
        0x7f0400e0,
        0x7f0400e1,
        0x7f0400e2,
        0x7f0400e3,
        0x7f0400e4,
        0x7f0400e9,
        0x7f0400ea,
        0x7f0400eb,
        0x7f0400ed,
        0x7f0400fd,
        0x7f0400fe,
        0x7f0400ff,
        0x7f040100,
        0x7f040101,
        0x7f040102,
        0x7f040103,
        0x7f0401fb,
        0x7f04026f,
        0x7f04027f,
        0x7f040284,
        0x7f04043d,
        0x7f040460,
        0x7f040468,
        0x7f040473,
        0x7f040528,
        0x7f040537
    };

    /**
     * Seven values; 0x7f04045d and 0x7f04048c also appear in attrSet99.
     */
    public static final int[] attrSet38 = {
        0x7f0400d0,
        0x7f0400e5,
        0x7f0400e6,
        0x7f0400e7,
        0x7f04045d,
        0x7f04048a,
        0x7f04048c
    };

    /**
     * Three values; the missing 0x7f040296 between the first two is held by attrSet89.
     */
    public static final int[] attrSet39 = {
        0x7f040295,
        0x7f040297,
        0x7f040298
    };

    /**
     * Two values.
     */
    public static final int[] attrSet40 = {
        0x7f0400f9,
        0x7f0400fc
    };

    /**
     * Three values; 0x7f040363 is also the sole value of attrSet151.
     */
    public static final int[] attrSet41 = {
        0x7f0400fa,
        0x7f040363,
        0x7f04045e
    };

    /**
     * Twenty-four values, with the eight consecutive values 0x7f04020d to 0x7f040214 in the
     * middle.
     */
    public static final int[] attrSet42 = {
        0x7f040108,
        0x7f040109,
        0x7f04010a,
        0x7f040174,
        0x7f04020d,
        0x7f04020e,
        0x7f04020f,
        0x7f040210,
        0x7f040211,
        0x7f040212,
        0x7f040213,
        0x7f040214,
        0x7f04021c,
        0x7f04025c,
        0x7f04037e,
        0x7f040449,
        0x7f04044b,
        0x7f0404b8,
        0x7f04055a,
        0x7f04055c,
        0x7f04055d,
        0x7f040564,
        0x7f040567,
        0x7f04056b
    };

    /**
     * Two consecutive values.
     */
    public static final int[] attrSet43 = {
        0x7f0402da,
        0x7f0402db
    };

    /**
     * Five values; 0x010101a5 is also the first value of attrSet75 and the third of attrSet133.
     */
    public static final int[] attrSet44 = {
        0x010101a5,
        0x0101031f,
        0x01010647,
        0x7f040037,
        0x7f0402c7
    };

    /**
     * Four values; the first two also open attrSet103.
     */
    public static final int[] attrSet45 = {
        0x01010107,
        0x7f0400a1,
        0x7f0400ac,
        0x7f0400ad
    };

    /**
     * Over a hundred values: twenty-seven beginning 0x0101, then the 0x7f04 block. The long run
     * from 0x7f0402dc to 0x7f04031b is shared in large part with attrSet47, attrSet50, attrSet51
     * and attrSet86. Each of those differs by a few values, so the same value can sit at a
     * different index in each array.
     */
    public static final int[] attrSet46 = {
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f04003c,
        0x7f04003f,
        0x7f040075,
        0x7f040076,
        0x7f040077,
        0x7f0400c9,
        0x7f040162,
        0x7f040163,
        0x7f0401d2,
        0x7f04023d,
        0x7f04023e,
        0x7f04023f,
        0x7f040240,
        0x7f040241,
        0x7f040242,
        0x7f040243,
        0x7f040244,
        0x7f040245,
        0x7f040246,
        0x7f040247,
        0x7f040248,
        0x7f040249,
        0x7f04024b,
        0x7f04024c,
        0x7f04024d,
        0x7f04024e,
        0x7f04024f,
        0x7f040265,
        0x7f0402dc,
        0x7f0402dd,
        0x7f0402de,
        0x7f0402df,
        0x7f0402e0,
        0x7f0402e1,
        0x7f0402e2,
        0x7f0402e3,
        0x7f0402e4,
        0x7f0402e5,
        0x7f0402e6,
        0x7f0402e7,
        0x7f0402e8,
        0x7f0402e9,
        0x7f0402ea,
        0x7f0402eb,
        0x7f0402ec,
        0x7f0402ed,
        0x7f0402ee,
        0x7f0402ef,
        0x7f0402f0,
        0x7f0402f1,
        0x7f0402f2,
        0x7f0402f3,
        0x7f0402f4,
        0x7f0402f5,
        0x7f0402f6,
        0x7f0402f7,
        0x7f0402f8,
        0x7f0402f9,
        0x7f0402fa,
        0x7f0402fb,
        0x7f0402fc,
        0x7f0402fd,
        0x7f0402fe,
        0x7f0402ff,
        0x7f040300,
        0x7f040301,
        0x7f040302,
        0x7f040303,
        0x7f040304,
        0x7f040305,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040309,
        0x7f04030b,
        0x7f04030c,
        0x7f04030d,
        0x7f04030e,
        0x7f04030f,
        0x7f040310,
        0x7f040311,
        0x7f040312,
        0x7f040313,
        0x7f040316,
        0x7f04031b,
        0x7f0403bf,
        0x7f0403c0,
        0x7f0403f1,
        0x7f0403fa,
        0x7f040403,
        0x7f040424,
        0x7f040425,
        0x7f040426,
        0x7f040588,
        0x7f04058a,
        0x7f04058c,
        0x7f0405ae
    };

    /**
     * Over a hundred values, opening with 0x010100c4 like attrSet46. Unlike attrSet46, it has
     * 0x7f040317 between 0x7f040316 and 0x7f04031b, and it holds 0x7f04015f, the sole value of
     * attrSet206.
     */
    public static final int[] attrSet47 = {
        0x010100c4,
        0x010100d5,
        0x010100d6,
        0x010100d7,
        0x010100d8,
        0x010100d9,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f6,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010103b3,
        0x010103b4,
        0x010103b5,
        0x010103b6,
        0x01010440,
        0x0101053b,
        0x0101053c,
        0x7f040075,
        0x7f040076,
        0x7f040077,
        0x7f0400c9,
        0x7f0400f1,
        0x7f0400f2,
        0x7f0400f3,
        0x7f0400f4,
        0x7f0400f5,
        0x7f04015f,
        0x7f040162,
        0x7f040163,
        0x7f04023d,
        0x7f04023e,
        0x7f04023f,
        0x7f040240,
        0x7f040241,
        0x7f040242,
        0x7f040243,
        0x7f040244,
        0x7f040245,
        0x7f040246,
        0x7f040247,
        0x7f040248,
        0x7f040249,
        0x7f04024b,
        0x7f04024c,
        0x7f04024d,
        0x7f04024e,
        0x7f04024f,
        0x7f040265,
        0x7f0402d4,
        0x7f0402dc,
        0x7f0402dd,
        0x7f0402de,
        0x7f0402df,
        0x7f0402e0,
        0x7f0402e1,
        0x7f0402e2,
        0x7f0402e3,
        0x7f0402e4,
        0x7f0402e5,
        0x7f0402e6,
        0x7f0402e7,
        0x7f0402e8,
        0x7f0402e9,
        0x7f0402ea,
        0x7f0402eb,
        0x7f0402ec,
        0x7f0402ed,
        0x7f0402ee,
        0x7f0402ef,
        0x7f0402f0,
        0x7f0402f1,
        0x7f0402f2,
        0x7f0402f3,
        0x7f0402f4,
        0x7f0402f5,
        0x7f0402f6,
        0x7f0402f7,
        0x7f0402f8,
        0x7f0402f9,
        0x7f0402fa,
        0x7f0402fb,
        0x7f0402fc,
        0x7f0402fd,
        0x7f0402fe,
        0x7f0402ff,
        0x7f040300,
        0x7f040301,
        0x7f040302,
        0x7f040303,
        0x7f040304,
        0x7f040305,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040309,
        0x7f04030b,
        0x7f04030c,
        0x7f04030d,
        0x7f04030e,
        0x7f04030f,
        0x7f040310,
        0x7f040311,
        0x7f040312,
        0x7f040313,
        0x7f040316,
        0x7f040317,
        0x7f04031b
    };

    /**
     * Four consecutive values, 0x7f04042f to 0x7f040432.
     */
    public static final int[] attrSet48 = {
        0x7f04042f,
        0x7f040430,
        0x7f040431,
        0x7f040432
    };

    /**
     * Two values.
     */
    public static final int[] attrSet49 = {
        0x7f040165,
        0x7f0403ff
    };

    /**
     * Over a hundred values, close to attrSet46 but not equal. It adds 0x7f0403c1 after 0x7f0403c0
     * and leaves out 0x7f040163 and several values in the 0x7f0402df to 0x7f0402ea span. Indexes
     * past the first difference therefore do not line up with attrSet46.
     */
    public static final int[] attrSet50 = {
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f04003c,
        0x7f04003f,
        0x7f040075,
        0x7f040076,
        0x7f040077,
        0x7f0400c9,
        0x7f040162,
        0x7f0401d2,
        0x7f04023d,
        0x7f04023e,
        0x7f04023f,
        0x7f040240,
        0x7f040241,
        0x7f040242,
        0x7f040243,
        0x7f040244,
        0x7f040245,
        0x7f040246,
        0x7f040247,
        0x7f040248,
        0x7f040249,
        0x7f04024b,
        0x7f04024c,
        0x7f04024d,
        0x7f04024e,
        0x7f04024f,
        0x7f040265,
        0x7f0402dc,
        0x7f0402dd,
        0x7f0402de,
        0x7f0402e2,
        0x7f0402e6,
        0x7f0402e7,
        0x7f0402e8,
        0x7f0402eb,
        0x7f0402ec,
        0x7f0402ed,
        0x7f0402ee,
        0x7f0402ef,
        0x7f0402f0,
        0x7f0402f1,
        0x7f0402f2,
        0x7f0402f3,
        0x7f0402f4,
        0x7f0402f5,
        0x7f0402f6,
        0x7f0402f9,
        0x7f0402fe,
        0x7f0402ff,
        0x7f040302,
        0x7f040303,
        0x7f040304,
        0x7f040305,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040309,
        0x7f04030b,
        0x7f04030c,
        0x7f04030d,
        0x7f04030e,
        0x7f04030f,
        0x7f040310,
        0x7f040311,
        0x7f040312,
        0x7f040313,
        0x7f040316,
        0x7f04031b,
        0x7f0403bf,
        0x7f0403c0,
        0x7f0403c1,
        0x7f0403f1,
        0x7f0403fa,
        0x7f040403,
        0x7f040424,
        0x7f040425,
        0x7f040426,
        0x7f040588,
        0x7f04058a,
        0x7f04058c,
        0x7f0405ae
    };

    /**
     * Over a hundred values. Compared with attrSet46, it adds 0x010101b5, 0x010101b6, 0x7f04015e
     * and 0x7f0401b0 and leaves out values such as 0x7f0402ee and 0x7f040305. Indexes 0 to 12 hold
     * the same values in both arrays; at index 13 this array has 0x010101b5 where attrSet46 has
     * 0x0101031f.
     */
    public static final int[] attrSet51 = {
        0x010100c4,
        0x010100d0,
        0x010100dc,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x0101011f,
        0x01010120,
        0x0101013f,
        0x01010140,
        0x010101b5,
        0x010101b6,
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103b5,
        0x010103b6,
        0x010103fa,
        0x01010440,
        0x7f04003c,
        0x7f04003f,
        0x7f040075,
        0x7f040076,
        0x7f040077,
        0x7f0400c9,
        0x7f04015e,
        0x7f040162,
        0x7f040163,
        0x7f0401b0,
        0x7f0401d2,
        0x7f04023d,
        0x7f04023e,
        0x7f04023f,
        0x7f040240,
        0x7f040241,
        0x7f040242,
        0x7f040243,
        0x7f040244,
        0x7f040245,
        0x7f040246,
        0x7f040247,
        0x7f040248,
        0x7f040249,
        0x7f04024b,
        0x7f04024c,
        0x7f04024d,
        0x7f04024e,
        0x7f04024f,
        0x7f040265,
        0x7f0402dc,
        0x7f0402dd,
        0x7f0402de,
        0x7f0402df,
        0x7f0402e0,
        0x7f0402e1,
        0x7f0402e2,
        0x7f0402e3,
        0x7f0402e4,
        0x7f0402e5,
        0x7f0402e6,
        0x7f0402e7,
        0x7f0402e8,
        0x7f0402e9,
        0x7f0402ea,
        0x7f0402eb,
        0x7f0402ec,
        0x7f0402ed,
        0x7f0402ef,
        0x7f0402f0,
        0x7f0402f1,
        0x7f0402f2,
        0x7f0402f3,
        0x7f0402f4,
        0x7f0402f5,
        0x7f0402f6,
        0x7f0402f7,
        0x7f0402f8,
        0x7f0402f9,
        0x7f0402fa,
        0x7f0402fb,
        0x7f0402fc,
        0x7f0402fd,
        0x7f0402fe,
        0x7f0402ff,
        0x7f040300,
        0x7f040301,
        0x7f040302,
        0x7f040303,
        0x7f040304,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040309,
        0x7f04030b,
        0x7f04030c,
        0x7f04030d,
        0x7f04030e,
        0x7f04030f,
        0x7f040310,
        0x7f040311,
        0x7f040312,
        0x7f040313,
        0x7f040316,
        0x7f04031b,
        0x7f0403bf,
        0x7f0403c0,
        0x7f0403f1,
        0x7f0403fa,
        0x7f040403,
        0x7f040426,
        0x7f04058a,
        0x7f04058c
    };

    /**
     * Two values.
     */
    public static final int[] attrSet52 = {
        0x7f0402c6,
        0x7f0404b6
    };

    /**
     * Seven values; the first, 0x010100b3, is the whole of attrSet2.
     */
    public static final int[] attrSet53 = {
        0x010100b3,
        0x7f0402d7,
        0x7f0402d8,
        0x7f0402d9,
        0x7f04030a,
        0x7f040314,
        0x7f040315
    };

    /**
     * Eleven values. The run 0x7f040192 to 0x7f04019b lacks 0x7f040198, which attrSet1 holds
     * instead.
     */
    public static final int[] attrSet54 = {
        0x7f040049,
        0x7f040192,
        0x7f040193,
        0x7f040194,
        0x7f040195,
        0x7f040196,
        0x7f040197,
        0x7f040199,
        0x7f04019a,
        0x7f04019b,
        0x7f040389
    };

    /**
     * Eleven values. All but 0x7f04019f, 0x7f0401a0 and 0x7f0403f9 also appear in attrSet108,
     * which inserts 0x010100da and 0x010100db after 0x010100af.
     */
    public static final int[] attrSet55 = {
        0x0101000e,
        0x01010095,
        0x01010098,
        0x010100af,
        0x0101014f,
        0x010104d7,
        0x7f040175,
        0x7f04019f,
        0x7f0401a0,
        0x7f0401da,
        0x7f0403f9
    };

    /**
     * Fourteen values, each of which also appears in attrSet140, attrSet179 and attrSet180;
     * attrSet141 has all of them except 0x7f040073.
     */
    public static final int[] attrSet56 = {
        0x7f04002b,
        0x7f04002c,
        0x7f040073,
        0x7f040074,
        0x7f04009b,
        0x7f040400,
        0x7f040401,
        0x7f04044c,
        0x7f04044d,
        0x7f04044e,
        0x7f04044f,
        0x7f040450,
        0x7f040579,
        0x7f04059b
    };

    /**
     * One value, 0x01010003; attrSet73 holds the same single value in a separate array.
     */
    public static final int[] attrSet57 = {
        0x01010003
    };

    /**
     * Twelve values: the six consecutive values 0x010101f2 to 0x010101f7, then six beginning
     * 0x7f04.
     */
    public static final int[] attrSet58 = {
        0x010101f2,
        0x010101f3,
        0x010101f4,
        0x010101f5,
        0x010101f6,
        0x010101f7,
        0x7f0401b4,
        0x7f0401b6,
        0x7f0401ba,
        0x7f0401be,
        0x7f0403cd,
        0x7f04040e
    };

    /**
     * Four values.
     */
    public static final int[] attrSet59 = {
        0x7f0401cc,
        0x7f0401cd,
        0x7f0401cf,
        0x7f04029d
    };

    /**
     * Eight values, all beginning 0x7f04.
     */
    public static final int[] attrSet60 = {
        0x7f040046,
        0x7f040047,
        0x7f040072,
        0x7f040110,
        0x7f0401d7,
        0x7f040261,
        0x7f040493,
        0x7f04053d
    };

    /**
     * One value, 0x7f0401e9, which also appears in ten other arrays, including attrSet1 and
     * attrSet14.
     */
    public static final int[] attrSet61 = {
        0x7f0401e9
    };

    /**
     * One value, 0x7f0405a2, which is also the last value of attrSet91.
     */
    public static final int[] attrSet62 = {
        0x7f0405a2
    };

    /**
     * Seven values.
     */
    public static final int[] attrSet63 = {
        0x7f040107,
        0x7f0401e9,
        0x7f040215,
        0x7f040216,
        0x7f04026f,
        0x7f040473,
        0x7f040481
    };

    /**
     * Two consecutive values; attrSet66 holds only the first of them.
     */
    public static final int[] attrSet64 = {
        0x7f040078,
        0x7f040079
    };

    /**
     * Seventeen values, opened by 0x0101000e and including the 0x7f040460, 0x7f040468 pair that
     * forms attrSet107.
     */
    public static final int[] attrSet65 = {
        0x0101000e,
        0x7f04005f,
        0x7f040060,
        0x7f040087,
        0x7f0401e9,
        0x7f0401fb,
        0x7f040224,
        0x7f040225,
        0x7f04026f,
        0x7f04027d,
        0x7f04037d,
        0x7f04041e,
        0x7f04043d,
        0x7f040460,
        0x7f040468,
        0x7f040473,
        0x7f04059f
    };

    /**
     * One value, equal to the first element of attrSet64 but held in its own array.
     */
    public static final int[] attrSet66 = {
        0x7f040078
    };

    /**
     * Two values.
     */
    public static final int[] attrSet67 = {
        0x7f0402b9,
        0x7f040322
    };

    /**
     * Seven consecutive values, 0x7f040252 to 0x7f040258, so index i holds 0x7f040252 + i; for i =
     * 6 that gives 0x7f040258.
     */
    public static final int[] attrSet68 = {
        0x7f040252,
        0x7f040253,
        0x7f040254,
        0x7f040255,
        0x7f040256,
        0x7f040257,
        0x7f040258
    };

    /**
     * Ten values. 0x7f040250 and 0x7f040259 sit just outside attrSet68's run, one on each side.
     */
    public static final int[] attrSet69 = {
        0x01010532,
        0x01010533,
        0x0101053f,
        0x0101056f,
        0x01010570,
        0x7f040250,
        0x7f040259,
        0x7f04025a,
        0x7f04025b,
        0x7f040591
    };

    /**
     * Three values.
     */
    public static final int[] attrSet70 = {
        0x01010109,
        0x01010200,
        0x7f04025e
    };

    /**
     * Three values. attrSet72 is this array without its middle value, and attrSet73 keeps only the
     * first value. Index 1 therefore holds 0x010100d0 here but 0x010100d1 in attrSet72.
     */
    public static final int[] attrSet71 = {
        0x01010003,
        0x010100d0,
        0x010100d1
    };

    /**
     * Two values, both also in attrSet71.
     */
    public static final int[] attrSet72 = {
        0x01010003,
        0x010100d1
    };

    /**
     * One value, 0x01010003, the same contents as attrSet57.
     */
    public static final int[] attrSet73 = {
        0x01010003
    };

    /**
     * Twelve values, all beginning 0x0101, including the consecutive runs 0x010101a1 to 0x010101a4
     * and 0x01010510 to 0x01010513.
     */
    public static final int[] attrSet74 = {
        0x0101019d,
        0x0101019e,
        0x010101a1,
        0x010101a2,
        0x010101a3,
        0x010101a4,
        0x01010201,
        0x0101020b,
        0x01010510,
        0x01010511,
        0x01010512,
        0x01010513
    };

    /**
     * Two values; the first is shared with attrSet44 and attrSet133.
     */
    public static final int[] attrSet75 = {
        0x010101a5,
        0x01010514
    };

    /**
     * Fourteen values, including the four consecutive values 0x7f04028e to 0x7f040291.
     */
    public static final int[] attrSet76 = {
        0x7f040039,
        0x7f040084,
        0x7f04009a,
        0x7f040176,
        0x7f04018c,
        0x7f04028e,
        0x7f04028f,
        0x7f040290,
        0x7f040291,
        0x7f0403df,
        0x7f04043f,
        0x7f040440,
        0x7f040442,
        0x7f0405b0
    };

    /**
     * Eight values; all but 0x7f0403e6 also appear in attrSet30.
     */
    public static final int[] attrSet77 = {
        0x7f040342,
        0x7f040343,
        0x7f040344,
        0x7f0403e1,
        0x7f0403e3,
        0x7f0403e4,
        0x7f0403e6,
        0x7f0403e8
    };

    /**
     * Nineteen values, opening with the ten consecutive values 0x0101031f to 0x01010328.
     * attrSet195 repeats this opening without 0x0101031f, so index 0 of attrSet195 matches index 1
     * here.
     */
    public static final int[] attrSet78 = {
        0x0101031f,
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f040191,
        0x7f040260,
        0x7f0403bf,
        0x7f0403c1,
        0x7f040588,
        0x7f04058a,
        0x7f04058c
    };

    /**
     * Twenty-one values. The first sixteen match attrSet84. The last five, 0x7f0405b2 to
     * 0x7f0405b6, are attrSet84's last five each raised by one.
     */
    public static final int[] attrSet79 = {
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f040191,
        0x7f040260,
        0x7f0403bf,
        0x7f0403c1,
        0x7f04058a,
        0x7f04058c,
        0x7f0405b2,
        0x7f0405b3,
        0x7f0405b4,
        0x7f0405b5,
        0x7f0405b6
    };

    /**
     * Empty; the initializer still creates a separate zero-length array, distinct from the other
     * empty fields.
     */
    public static final int[] attrSet80 = {

    };

    /**
     * Empty; length zero.
     */
    public static final int[] attrSet81 = {

    };

    /**
     * Empty; length zero.
     */
    public static final int[] attrSet82 = {

    };

    /**
     * Twelve values, including the four consecutive values 0x7f0403f3 to 0x7f0403f6.
     */
    public static final int[] attrSet83 = {
        0x7f040191,
        0x7f0401d2,
        0x7f040260,
        0x7f0402c4,
        0x7f0403c1,
        0x7f0403f1,
        0x7f0403f3,
        0x7f0403f4,
        0x7f0403f5,
        0x7f0403f6,
        0x7f04048d,
        0x7f04058a
    };

    /**
     * Twenty-one values that end with the run 0x7f0405b1 to 0x7f0405b5.
     */
    public static final int[] attrSet84 = {
        0x0101031f,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f040191,
        0x7f040260,
        0x7f0403bf,
        0x7f0403c1,
        0x7f04058a,
        0x7f04058c,
        0x7f0405b1,
        0x7f0405b2,
        0x7f0405b3,
        0x7f0405b4,
        0x7f0405b5
    };

    /**
     * Thirteen values, built mostly from short consecutive runs: three starting at 0x7f0403c1,
     * three at 0x7f04058e and three at 0x7f0405ab.
     */
    public static final int[] attrSet85 = {
        0x7f040260,
        0x7f0403c1,
        0x7f0403c2,
        0x7f0403c3,
        0x7f0403d5,
        0x7f0403d7,
        0x7f0403d8,
        0x7f04058e,
        0x7f04058f,
        0x7f040590,
        0x7f0405ab,
        0x7f0405ac,
        0x7f0405ad
    };

    /**
     * Over seventy values: nine beginning 0x0101, then a 0x7f04 block that overlaps attrSet46. The
     * list ends with 0x7f04037c, 0x7f040382, 0x7f04038c and 0x7f040390; the first two of these
     * also make up the second half of attrSet148.
     */
    public static final int[] attrSet86 = {
        0x010100c4,
        0x010100f4,
        0x010100f5,
        0x010100f7,
        0x010100f8,
        0x010100f9,
        0x010100fa,
        0x010103b5,
        0x010103b6,
        0x7f040075,
        0x7f040076,
        0x7f040077,
        0x7f0400c9,
        0x7f040162,
        0x7f040163,
        0x7f040265,
        0x7f0402dc,
        0x7f0402dd,
        0x7f0402de,
        0x7f0402df,
        0x7f0402e0,
        0x7f0402e1,
        0x7f0402e2,
        0x7f0402e3,
        0x7f0402e4,
        0x7f0402e5,
        0x7f0402e6,
        0x7f0402e7,
        0x7f0402e8,
        0x7f0402e9,
        0x7f0402ea,
        0x7f0402eb,
        0x7f0402ec,
        0x7f0402ed,
        0x7f0402ee,
        0x7f0402ef,
        0x7f0402f0,
        0x7f0402f1,
        0x7f0402f2,
        0x7f0402f3,
        0x7f0402f4,
        0x7f0402f5,
        0x7f0402f6,
        0x7f0402f7,
        0x7f0402f8,
        0x7f0402f9,
        0x7f0402fa,
        0x7f0402fb,
        0x7f0402fc,
        0x7f0402fd,
        0x7f0402ff,
        0x7f040300,
        0x7f040301,
        0x7f040302,
        0x7f040303,
        0x7f040304,
        0x7f040305,
        0x7f040306,
        0x7f040307,
        0x7f040308,
        0x7f040309,
        0x7f04030b,
        0x7f04030c,
        0x7f04030d,
        0x7f04030e,
        0x7f04030f,
        0x7f040310,
        0x7f040311,
        0x7f040312,
        0x7f040313,
        0x7f040316,
        0x7f04031b,
        0x7f04037c,
        0x7f040382,
        0x7f04038c,
        0x7f040390
    };

    /**
     * Nine values: five beginning 0x0101, with 0x01010126 to 0x01010128 consecutive, then four
     * beginning 0x7f04.
     */
    public static final int[] attrSet87 = {
        0x010100af,
        0x010100c4,
        0x01010126,
        0x01010127,
        0x01010128,
        0x7f0401c4,
        0x7f0401c9,
        0x7f040383,
        0x7f040471
    };

    /**
     * Four values; the first is the sole value of attrSet2.
     */
    public static final int[] attrSet88 = {
        0x010100b3,
        0x010100f4,
        0x010100f5,
        0x01010181
    };

    /**
     * Three values; 0x7f040584 is also the last value of attrSet168.
     */
    public static final int[] attrSet89 = {
        0x7f040292,
        0x7f040296,
        0x7f040584
    };

    /**
     * Two consecutive values.
     */
    public static final int[] attrSet90 = {
        0x010102ac,
        0x010102ad
    };

    /**
     * Five values. The first four match attrSet125 exactly, and the last, 0x7f0405a2, is
     * attrSet62's only value.
     */
    public static final int[] attrSet91 = {
        0x010100b2,
        0x010101f8,
        0x7f0401fd,
        0x7f0401fe,
        0x7f0405a2
    };

    /**
     * Three values.
     */
    public static final int[] attrSet92 = {
        0x7f0400ee,
        0x7f04028b,
        0x7f04028c
    };

    /**
     * Nine values.
     */
    public static final int[] attrSet93 = {
        0x7f0400ab,
        0x7f0401c0,
        0x7f0401c1,
        0x7f0401c2,
        0x7f04028a,
        0x7f04029f,
        0x7f040338,
        0x7f040387,
        0x7f040388
    };

    /**
     * Thirty-one values, including the runs 0x7f0400ae to 0x7f0400b4 and 0x7f040592 to 0x7f040599.
     */
    public static final int[] attrSet94 = {
        0x7f04003b,
        0x7f040057,
        0x7f0400ae,
        0x7f0400af,
        0x7f0400b0,
        0x7f0400b1,
        0x7f0400b2,
        0x7f0400b3,
        0x7f0400b4,
        0x7f04019c,
        0x7f0402ce,
        0x7f0402cf,
        0x7f0402d0,
        0x7f0402d1,
        0x7f040337,
        0x7f04033e,
        0x7f04033f,
        0x7f040340,
        0x7f04041f,
        0x7f0404bb,
        0x7f0404bc,
        0x7f040592,
        0x7f040593,
        0x7f040594,
        0x7f040595,
        0x7f040596,
        0x7f040597,
        0x7f040598,
        0x7f040599,
        0x7f0405a3,
        0x7f0405c9
    };

    /**
     * Five values. The run from 0x7f040058 stops at 0x7f04005b and resumes at 0x7f04005f, so
     * 0x7f04005f sits at index 4 rather than index 7.
     */
    public static final int[] attrSet95 = {
        0x7f040058,
        0x7f040059,
        0x7f04005a,
        0x7f04005b,
        0x7f04005f
    };

    /**
     * Six consecutive values, 0x7f040345 to 0x7f04034a.
     */
    public static final int[] attrSet96 = {
        0x7f040345,
        0x7f040346,
        0x7f040347,
        0x7f040348,
        0x7f040349,
        0x7f04034a
    };

    /**
     * Seven values; 0x7f040485 to 0x7f040488 are consecutive.
     */
    public static final int[] attrSet97 = {
        0x01010220,
        0x0101048c,
        0x7f0401df,
        0x7f040485,
        0x7f040486,
        0x7f040487,
        0x7f040488
    };

    /**
     * Twenty-two values; the second to fifth values, 0x010101b7 to 0x010101ba, are also the first
     * four values of attrSet101.
     */
    public static final int[] attrSet98 = {
        0x010100d4,
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x010101e5,
        0x7f04005f,
        0x7f040060,
        0x7f040180,
        0x7f0401e9,
        0x7f04027e,
        0x7f040280,
        0x7f040281,
        0x7f040282,
        0x7f040285,
        0x7f040286,
        0x7f04043d,
        0x7f040460,
        0x7f040468,
        0x7f0404b9,
        0x7f0404ba,
        0x7f040569
    };

    /**
     * Four values; the last two are shared with attrSet38.
     */
    public static final int[] attrSet99 = {
        0x0101000e,
        0x7f0400cf,
        0x7f04045d,
        0x7f04048c
    };

    /**
     * Eleven values, ending with the consecutive run 0x7f0405c6 to 0x7f0405c8.
     */
    public static final int[] attrSet100 = {
        0x0101020d,
        0x7f04005f,
        0x7f0401a1,
        0x7f0401a2,
        0x7f0401a3,
        0x7f0401a4,
        0x7f0403d0,
        0x7f04042b,
        0x7f0405c6,
        0x7f0405c7,
        0x7f0405c8
    };

    /**
     * Ten values: four beginning 0x0101, then six within the 0x7f0402a6 to 0x7f0402c0 span.
     */
    public static final int[] attrSet101 = {
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x7f0402a6,
        0x7f0402b2,
        0x7f0402b3,
        0x7f0402ba,
        0x7f0402bb,
        0x7f0402c0
    };

    /**
     * Thirteen values; 0x7f0400b8 here is the one value missing from attrSet33's run.
     */
    public static final int[] attrSet102 = {
        0x010101e5,
        0x7f0400b8,
        0x7f0400d1,
        0x7f0400d3,
        0x7f0400d4,
        0x7f0400d5,
        0x7f0400d6,
        0x7f04043d,
        0x7f040460,
        0x7f040468,
        0x7f0404b0,
        0x7f0404b9,
        0x7f0404ba
    };

    /**
     * Eleven values; both values of attrSet106 appear here.
     */
    public static final int[] attrSet103 = {
        0x01010107,
        0x7f0400a1,
        0x7f0400a3,
        0x7f0400a5,
        0x7f0400a6,
        0x7f0400ac,
        0x7f0400c8,
        0x7f0400d8,
        0x7f0401ff,
        0x7f040206,
        0x7f0405a1
    };

    /**
     * Two consecutive values.
     */
    public static final int[] attrSet104 = {
        0x7f0404b1,
        0x7f0404b2
    };

    /**
     * Five values.
     */
    public static final int[] attrSet105 = {
        0x7f0401c5,
        0x7f0401c7,
        0x7f0401c8,
        0x7f0401ca,
        0x7f0402cd
    };

    /**
     * Two values, both also in attrSet103; the second is also the sole value of attrSet182.
     */
    public static final int[] attrSet106 = {
        0x7f0400ac,
        0x7f0405a1
    };

    /**
     * The pair 0x7f040460 and 0x7f040468 on its own; the two values appear together in many larger
     * arrays.
     */
    public static final int[] attrSet107 = {
        0x7f040460,
        0x7f040468
    };

    /**
     * Twelve values: eight beginning 0x0101 and four beginning 0x7f04.
     */
    public static final int[] attrSet108 = {
        0x0101000e,
        0x01010095,
        0x01010098,
        0x010100af,
        0x010100da,
        0x010100db,
        0x0101014f,
        0x010104d7,
        0x7f040175,
        0x7f0401da,
        0x7f040423,
        0x7f040495
    };

    /**
     * Seven values in two consecutive runs, 0x7f040541 to 0x7f040544 and 0x7f04057f to 0x7f040581.
     */
    public static final int[] attrSet109 = {
        0x7f040541,
        0x7f040542,
        0x7f040543,
        0x7f040544,
        0x7f04057f,
        0x7f040580,
        0x7f040581
    };

    /**
     * Three values; attrSet111 differs from this array only at index 0.
     */
    public static final int[] attrSet110 = {
        0x010104b6,
        0x0101057f,
        0x7f040321
    };

    /**
     * Three values. Index 0 holds 0x01010034 where attrSet110 has 0x010104b6; indexes 1 and 2
     * match.
     */
    public static final int[] attrSet111 = {
        0x01010034,
        0x0101057f,
        0x7f040321
    };

    /**
     * Three values.
     */
    public static final int[] attrSet112 = {
        0x7f04005f,
        0x7f0400fb,
        0x7f0402c5
    };

    /**
     * Five values.
     */
    public static final int[] attrSet113 = {
        0x7f04033b,
        0x7f04033d,
        0x7f0403c9,
        0x7f0404c4,
        0x7f04055b
    };

    /**
     * Six values, all beginning 0x0101; attrSet115 has five of them but not 0x010101e0.
     */
    public static final int[] attrSet114 = {
        0x0101000e,
        0x010100d0,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e0
    };

    /**
     * Twenty-three values: thirteen beginning 0x0101, then ten beginning 0x7f04. It holds
     * 0x7f040010, the value missing from attrSet22's opening run.
     */
    public static final int[] attrSet115 = {
        0x01010002,
        0x0101000e,
        0x010100d0,
        0x01010106,
        0x01010194,
        0x010101de,
        0x010101df,
        0x010101e1,
        0x010101e2,
        0x010101e3,
        0x010101e4,
        0x010101e5,
        0x0101026f,
        0x7f040010,
        0x7f040024,
        0x7f040026,
        0x7f040038,
        0x7f040166,
        0x7f040285,
        0x7f040286,
        0x7f0403d3,
        0x7f04046f,
        0x7f040574
    };

    /**
     * Nine values, including the six consecutive values 0x0101012c to 0x01010131.
     */
    public static final int[] attrSet116 = {
        0x010100ae,
        0x0101012c,
        0x0101012d,
        0x0101012e,
        0x0101012f,
        0x01010130,
        0x01010131,
        0x7f04041d,
        0x7f0404bd
    };

    /**
     * Six consecutive values, 0x7f040391 to 0x7f040396.
     */
    public static final int[] attrSet117 = {
        0x7f040391,
        0x7f040392,
        0x7f040393,
        0x7f040394,
        0x7f040395,
        0x7f040396
    };

    /**
     * Ten values.
     */
    public static final int[] attrSet118 = {
        0x7f04003c,
        0x7f04003f,
        0x7f0401d2,
        0x7f0403be,
        0x7f0403c0,
        0x7f0403f1,
        0x7f040424,
        0x7f040425,
        0x7f040426,
        0x7f04058a
    };

    /**
     * Eight consecutive values, 0x7f0403b4 to 0x7f0403bb; the length is 0x7f0403bb − 0x7f0403b4 +
     * 1 = 8.
     */
    public static final int[] attrSet119 = {
        0x7f0403b4,
        0x7f0403b5,
        0x7f0403b6,
        0x7f0403b7,
        0x7f0403b8,
        0x7f0403b9,
        0x7f0403ba,
        0x7f0403bb
    };

    /**
     * Two values.
     */
    public static final int[] attrSet120 = {
        0x7f0403d6,
        0x7f0403d9
    };

    /**
     * Twenty-five values: nine beginning 0x0101, then sixteen beginning 0x7f04.
     */
    public static final int[] attrSet121 = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x010100af,
        0x0101014f,
        0x01010164,
        0x010103ac,
        0x01010535,
        0x7f040085,
        0x7f040086,
        0x7f040447,
        0x7f040521,
        0x7f040522,
        0x7f040523,
        0x7f040524,
        0x7f040525,
        0x7f040533,
        0x7f040534,
        0x7f040535,
        0x7f040536,
        0x7f040538,
        0x7f040539,
        0x7f04053a,
        0x7f04053b
    };

    /**
     * Six values; 0x7f0402d4 also appears in attrSet47.
     */
    public static final int[] attrSet122 = {
        0x7f040043,
        0x7f04018e,
        0x7f0402d4,
        0x7f040397,
        0x7f0403bf,
        0x7f040474
    };

    /**
     * Two values.
     */
    public static final int[] attrSet123 = {
        0x7f0401a5,
        0x7f0402d5
    };

    /**
     * Three consecutive values.
     */
    public static final int[] attrSet124 = {
        0x7f0404f8,
        0x7f0404f9,
        0x7f0404fa
    };

    /**
     * Four values, identical to the first four of attrSet91 but held in a separate array that is
     * one element shorter.
     */
    public static final int[] attrSet125 = {
        0x010100b2,
        0x010101f8,
        0x7f0401fd,
        0x7f0401fe
    };

    /**
     * Eleven values, including the run 0x7f040404 to 0x7f040408.
     */
    public static final int[] attrSet126 = {
        0x010100d0,
        0x7f0401b1,
        0x7f0401fc,
        0x7f040209,
        0x7f0402d2,
        0x7f040404,
        0x7f040405,
        0x7f040406,
        0x7f040407,
        0x7f040408,
        0x7f04043b
    };

    /**
     * Four values led by 0x01010003.
     */
    public static final int[] attrSet127 = {
        0x01010003,
        0x010101ed,
        0x7f040045,
        0x7f0403d1
    };

    /**
     * Four values.
     */
    public static final int[] attrSet128 = {
        0x010104ee,
        0x7f040002,
        0x7f04038a,
        0x7f04059e
    };

    /**
     * A one-element array.
     */
    public static final int[] attrSet129 = {
        0x7f0404a5
    };

    /**
     * A one-element array.
     */
    public static final int[] attrSet130 = {
        0x7f0403c6
    };

    public static final int[] attrSet131 = {
        0x7f0401a7
    };

    public static final int[] attrSet132 = {
        0x7f040264
    };

    /**
     * Five values. It ends with 0x7f040460 but, unlike attrSet107, does not include 0x7f040468.
     */
    public static final int[] attrSet133 = {
        0x01010155,
        0x01010159,
        0x010101a5,
        0x7f040341,
        0x7f040460
    };

    /**
     * Sixteen values.
     */
    public static final int[] attrSet134 = {
        0x7f040027,
        0x7f04005f,
        0x7f0401e9,
        0x7f0402a4,
        0x7f0402a5,
        0x7f0402aa,
        0x7f0402ab,
        0x7f0402af,
        0x7f0402b0,
        0x7f0402b1,
        0x7f0402bd,
        0x7f0402be,
        0x7f0402bf,
        0x7f0402c0,
        0x7f0402ca,
        0x7f040384
    };

    /**
     * Eight values, ending with the 0x7f040460, 0x7f040468 pair.
     */
    public static final int[] attrSet135 = {
        0x7f040268,
        0x7f0402ad,
        0x7f040386,
        0x7f0403e1,
        0x7f0403e6,
        0x7f0403e8,
        0x7f040460,
        0x7f040468
    };

    /**
     * Thirty-six values: four beginning 0x0101, then thirty-two beginning 0x7f04, including the
     * run 0x7f0402b1 to 0x7f0402b8.
     */
    public static final int[] attrSet136 = {
        0x010100b3,
        0x010100d4,
        0x010100dd,
        0x0101011f,
        0x7f04008a,
        0x7f0401c7,
        0x7f0401c8,
        0x7f0401dd,
        0x7f0401e9,
        0x7f040268,
        0x7f0402a5,
        0x7f0402a7,
        0x7f0402a9,
        0x7f0402aa,
        0x7f0402ab,
        0x7f0402ac,
        0x7f0402b1,
        0x7f0402b2,
        0x7f0402b3,
        0x7f0402b4,
        0x7f0402b5,
        0x7f0402b6,
        0x7f0402b7,
        0x7f0402b8,
        0x7f0402bc,
        0x7f0402be,
        0x7f0402c0,
        0x7f0402c1,
        0x7f040384,
        0x7f040460,
        0x7f040468,
        0x7f0404be,
        0x7f0404bf,
        0x7f0404c0,
        0x7f0404c1,
        0x7f040575
    };

    /**
     * Three values.
     */
    public static final int[] attrSet137 = {
        0x01010001,
        0x010100d0,
        0x7f040441
    };

    /**
     * Two values.
     */
    public static final int[] attrSet138 = {
        0x7f0400f8,
        0x7f0404f6
    };

    /**
     * Nineteen values, ending with the runs 0x7f04049d to 0x7f0404a1 and 0x7f040576 to 0x7f040578.
     */
    public static final int[] attrSet139 = {
        0x7f04004b,
        0x7f0401ce,
        0x7f0401d0,
        0x7f0401d1,
        0x7f040320,
        0x7f040378,
        0x7f040381,
        0x7f0403c4,
        0x7f0403ce,
        0x7f0403db,
        0x7f04043e,
        0x7f04049d,
        0x7f04049e,
        0x7f04049f,
        0x7f0404a0,
        0x7f0404a1,
        0x7f040576,
        0x7f040577,
        0x7f040578
    };

    /**
     * Twenty-three values. attrSet179 is this array plus 0x7f040041, 0x7f04047e and 0x7f040480, so
     * from index 2 onward each shared value sits one or more places later there.
     */
    public static final int[] attrSet140 = {
        0x7f04002b,
        0x7f04002c,
        0x7f040073,
        0x7f040074,
        0x7f04009b,
        0x7f040178,
        0x7f040400,
        0x7f040401,
        0x7f040439,
        0x7f04044c,
        0x7f04044d,
        0x7f04044e,
        0x7f04044f,
        0x7f040450,
        0x7f040479,
        0x7f04047a,
        0x7f04047b,
        0x7f04047c,
        0x7f04047d,
        0x7f04047f,
        0x7f040556,
        0x7f040579,
        0x7f04059b
    };

    /**
     * Thirty values. attrSet180 is this array plus 0x7f040041, 0x7f040048, 0x7f040073, 0x7f04047e
     * and 0x7f040480, giving it thirty-five.
     */
    public static final int[] attrSet141 = {
        0x7f04002b,
        0x7f04002c,
        0x7f040054,
        0x7f040074,
        0x7f04009b,
        0x7f040178,
        0x7f0401ac,
        0x7f040273,
        0x7f040274,
        0x7f0402c2,
        0x7f040400,
        0x7f040401,
        0x7f040402,
        0x7f040439,
        0x7f04043a,
        0x7f04044c,
        0x7f04044d,
        0x7f04044e,
        0x7f04044f,
        0x7f040450,
        0x7f040478,
        0x7f04047d,
        0x7f04047f,
        0x7f040482,
        0x7f0404cf,
        0x7f040556,
        0x7f040579,
        0x7f04059b,
        0x7f0405a4,
        0x7f0405a5
    };

    /**
     * Three values.
     */
    public static final int[] attrSet142 = {
        0x01010176,
        0x010102c9,
        0x7f0403de
    };

    /**
     * A one-element array.
     */
    public static final int[] attrSet143 = {
        0x7f0404ad
    };

    /**
     * Thirty-six values: sixteen beginning 0x0101, then twenty beginning 0x7f04.
     */
    public static final int[] attrSet144 = {
        0x01010002,
        0x0101000d,
        0x0101000e,
        0x010100f2,
        0x010101e1,
        0x010101e6,
        0x010101e8,
        0x010101e9,
        0x010101ea,
        0x010101eb,
        0x010101ec,
        0x010101ed,
        0x010101ee,
        0x010102e3,
        0x0101055c,
        0x01010561,
        0x7f040033,
        0x7f040035,
        0x7f0401ab,
        0x7f0401af,
        0x7f0401ee,
        0x7f0401f0,
        0x7f04025f,
        0x7f04027e,
        0x7f040283,
        0x7f0402a3,
        0x7f0402c3,
        0x7f0402d3,
        0x7f0403dc,
        0x7f0403f8,
        0x7f04045a,
        0x7f04046c,
        0x7f04048b,
        0x7f0404cc,
        0x7f04055a,
        0x7f0405b7
    };

    /**
     * Four values, identical in content to attrSet146 but held in a separate array.
     */
    public static final int[] attrSet145 = {
        0x010100f2,
        0x01010129,
        0x0101012a,
        0x7f040034
    };

    /**
     * The same four values as attrSet145. A change to one list is not reflected in the other.
     */
    public static final int[] attrSet146 = {
        0x010100f2,
        0x01010129,
        0x0101012a,
        0x7f040034
    };

    /**
     * Three values.
     */
    public static final int[] attrSet147 = {
        0x010101e7,
        0x7f04029b,
        0x7f0403dd
    };

    /**
     * Four values.
     */
    public static final int[] attrSet148 = {
        0x0101011f,
        0x01010120,
        0x7f04037c,
        0x7f040382
    };

    /**
     * Seventeen values, including the ten consecutive values 0x7f040410 to 0x7f040419.
     */
    public static final int[] attrSet149 = {
        0x7f0400ca,
        0x7f0401bb,
        0x7f0401e2,
        0x7f0401e7,
        0x7f040410,
        0x7f040411,
        0x7f040412,
        0x7f040413,
        0x7f040414,
        0x7f040415,
        0x7f040416,
        0x7f040417,
        0x7f040418,
        0x7f040419,
        0x7f040458,
        0x7f0404d3,
        0x7f0404d4
    };

    /**
     * Five values, each of which also appears in attrSet46.
     */
    public static final int[] attrSet150 = {
        0x010100dc,
        0x0101031f,
        0x7f0402fe,
        0x7f0403bf,
        0x7f0405ae
    };

    /**
     * One value, which is also the middle value of attrSet41.
     */
    public static final int[] attrSet151 = {
        0x7f040363
    };

    /**
     * Two values.
     */
    public static final int[] attrSet152 = {
        0x7f04038e,
        0x7f0405a6
    };

    /**
     * Two values.
     */
    public static final int[] attrSet153 = {
        0x7f0403e0,
        0x7f0403e7
    };

    /**
     * Twelve values opened by 0x010100c4, including the consecutive run 0x7f040226 to 0x7f04022a.
     */
    public static final int[] attrSet154 = {
        0x010100c4,
        0x010100eb,
        0x010100f1,
        0x7f040226,
        0x7f040227,
        0x7f040228,
        0x7f040229,
        0x7f04022a,
        0x7f0402d6,
        0x7f04043c,
        0x7f040492,
        0x7f0404a3
    };

    /**
     * Two values.
     */
    public static final int[] attrSet155 = {
        0x7f04018d,
        0x7f0404d0
    };

    public static final int[] attrSet156 = {
        0x7f04029c
    };

    /**
     * Four consecutive values, 0x7f040443 to 0x7f040446.
     */
    public static final int[] attrSet157 = {
        0x7f040443,
        0x7f040444,
        0x7f040445,
        0x7f040446
    };

    /**
     * One value: the one that attrSet30 skips in its run from 0x7f04007a to 0x7f040083.
     */
    public static final int[] attrSet158 = {
        0x7f04007f
    };

    /**
     * Thirteen values: three beginning 0x0101, then ten beginning 0x7f04.
     */
    public static final int[] attrSet159 = {
        0x01010034,
        0x0101014f,
        0x01010150,
        0x7f04005f,
        0x7f0401a6,
        0x7f0401a9,
        0x7f0401e9,
        0x7f04025d,
        0x7f040270,
        0x7f0403c9,
        0x7f0404b9,
        0x7f0404ba,
        0x7f040559
    };

    /**
     * Twenty-nine values: seven beginning 0x0101, then twenty-two beginning 0x7f04.
     */
    public static final int[] attrSet160 = {
        0x01010034,
        0x010100da,
        0x0101011f,
        0x0101014f,
        0x01010150,
        0x01010220,
        0x01010264,
        0x7f04003d,
        0x7f04003e,
        0x7f04004d,
        0x7f040055,
        0x7f04005f,
        0x7f0400fd,
        0x7f04015c,
        0x7f0401a8,
        0x7f040263,
        0x7f040268,
        0x7f040270,
        0x7f040287,
        0x7f0402d3,
        0x7f040427,
        0x7f040428,
        0x7f040451,
        0x7f040452,
        0x7f040453,
        0x7f0404c2,
        0x7f0404cb,
        0x7f0405a0,
        0x7f0405af
    };

    /**
     * Seven values led by 0x010100f2.
     */
    public static final int[] attrSet161 = {
        0x010100f2,
        0x01010136,
        0x7f04002e,
        0x7f04038b,
        0x7f040457,
        0x7f040475,
        0x7f04059d
    };

    public static final int[] attrSet162 = {
        0x7f04040b
    };

    /**
     * Eleven values.
     */
    public static final int[] attrSet163 = {
        0x7f0401b3,
        0x7f0401b5,
        0x7f0401b7,
        0x7f0401b8,
        0x7f0401b9,
        0x7f040328,
        0x7f04032a,
        0x7f04032c,
        0x7f04032d,
        0x7f040380,
        0x7f04059a
    };

    /**
     * Ten values in two runs, 0x7f04017b to 0x7f04017f and 0x7f040181 to 0x7f040185. 0x7f040180 is
     * absent here and found in attrSet98.
     */
    public static final int[] attrSet164 = {
        0x7f04017b,
        0x7f04017c,
        0x7f04017d,
        0x7f04017e,
        0x7f04017f,
        0x7f040181,
        0x7f040182,
        0x7f040183,
        0x7f040184,
        0x7f040185
    };

    /**
     * Eleven values. 0x7f04016d to 0x7f040173 are fully consecutive here, unlike in attrSet33.
     */
    public static final int[] attrSet165 = {
        0x7f04016d,
        0x7f04016e,
        0x7f04016f,
        0x7f040170,
        0x7f040171,
        0x7f040172,
        0x7f040173,
        0x7f040460,
        0x7f040468,
        0x7f0404b9,
        0x7f0404ba
    };

    /**
     * Eight values, whose first five are also the first five of attrSet30.
     */
    public static final int[] attrSet166 = {
        0x0101011f,
        0x01010120,
        0x01010440,
        0x7f04005f,
        0x7f04007a,
        0x7f04017a,
        0x7f040460,
        0x7f040468
    };

    /**
     * Three values.
     */
    public static final int[] attrSet167 = {
        0x7f0400a8,
        0x7f040139,
        0x7f040448
    };

    /**
     * Thirty values: five beginning 0x0101, then twenty-five beginning 0x7f04.
     */
    public static final int[] attrSet168 = {
        0x0101000e,
        0x01010024,
        0x01010146,
        0x010102de,
        0x010102df,
        0x7f040266,
        0x7f040267,
        0x7f0402c8,
        0x7f0402c9,
        0x7f04038f,
        0x7f04053e,
        0x7f04053f,
        0x7f040540,
        0x7f040545,
        0x7f040546,
        0x7f040547,
        0x7f04054b,
        0x7f04054c,
        0x7f04054d,
        0x7f04054e,
        0x7f04054f,
        0x7f040553,
        0x7f040554,
        0x7f040555,
        0x7f04057b,
        0x7f04057c,
        0x7f04057d,
        0x7f040582,
        0x7f040583,
        0x7f040584
    };

    /**
     * Three consecutive values.
     */
    public static final int[] attrSet169 = {
        0x7f04048f,
        0x7f040490,
        0x7f040491
    };

    /**
     * Ten values.
     */
    public static final int[] attrSet170 = {
        0x0101011f,
        0x7f040025,
        0x7f040040,
        0x7f04005c,
        0x7f04005f,
        0x7f040060,
        0x7f0401e9,
        0x7f040379,
        0x7f040460,
        0x7f040468
    };

    /**
     * Five values.
     */
    public static final int[] attrSet171 = {
        0x010100b2,
        0x01010176,
        0x0101017b,
        0x01010262,
        0x7f04040c
    };

    /**
     * Three values.
     */
    public static final int[] attrSet172 = {
        0x7f040420,
        0x7f040455,
        0x7f040456
    };

    /**
     * Seven values; the last four, 0x7f040498 to 0x7f04049b, are also the last four values of
     * attrSet174.
     */
    public static final int[] attrSet173 = {
        0x7f0400f6,
        0x7f04022b,
        0x7f04022c,
        0x7f040498,
        0x7f040499,
        0x7f04049a,
        0x7f04049b
    };

    /**
     * Five values.
     */
    public static final int[] attrSet174 = {
        0x7f0403fb,
        0x7f040498,
        0x7f040499,
        0x7f04049a,
        0x7f04049b
    };

    /**
     * Two values; 0x7f040164 also opens attrSet197.
     */
    public static final int[] attrSet175 = {
        0x010100d0,
        0x7f040164
    };

    /**
     * The same six values as attrSet11, held in a separate array.
     */
    public static final int[] attrSet176 = {
        0x0101011c,
        0x01010194,
        0x01010195,
        0x01010196,
        0x0101030c,
        0x0101030d
    };

    /**
     * One value, 0x01010199.
     */
    public static final int[] attrSet177 = {
        0x01010199
    };

    /**
     * A one-element array.
     */
    public static final int[] attrSet178 = {
        0x7f0401aa
    };

    /**
     * Twenty-six values, all beginning 0x7f04.
     */
    public static final int[] attrSet179 = {
        0x7f04002b,
        0x7f04002c,
        0x7f040041,
        0x7f040073,
        0x7f040074,
        0x7f04009b,
        0x7f040178,
        0x7f040400,
        0x7f040401,
        0x7f040439,
        0x7f04044c,
        0x7f04044d,
        0x7f04044e,
        0x7f04044f,
        0x7f040450,
        0x7f040479,
        0x7f04047a,
        0x7f04047b,
        0x7f04047c,
        0x7f04047d,
        0x7f04047e,
        0x7f04047f,
        0x7f040480,
        0x7f040556,
        0x7f040579,
        0x7f04059b
    };

    /**
     * Thirty-five values, all beginning 0x7f04.
     */
    public static final int[] attrSet180 = {
        0x7f04002b,
        0x7f04002c,
        0x7f040041,
        0x7f040048,
        0x7f040054,
        0x7f040073,
        0x7f040074,
        0x7f04009b,
        0x7f040178,
        0x7f0401ac,
        0x7f040273,
        0x7f040274,
        0x7f0402c2,
        0x7f040400,
        0x7f040401,
        0x7f040402,
        0x7f040439,
        0x7f04043a,
        0x7f04044c,
        0x7f04044d,
        0x7f04044e,
        0x7f04044f,
        0x7f040450,
        0x7f040478,
        0x7f04047d,
        0x7f04047e,
        0x7f04047f,
        0x7f040480,
        0x7f040482,
        0x7f0404cf,
        0x7f040556,
        0x7f040579,
        0x7f04059b,
        0x7f0405a4,
        0x7f0405a5
    };

    /**
     * Fourteen values.
     */
    public static final int[] attrSet181 = {
        0x01010124,
        0x01010125,
        0x01010142,
        0x7f040476,
        0x7f04049c,
        0x7f0404d1,
        0x7f0404d2,
        0x7f0404d6,
        0x7f040548,
        0x7f040549,
        0x7f04054a,
        0x7f04057a,
        0x7f040586,
        0x7f040587
    };

    /**
     * One value, which also appears in attrSet103 and attrSet106.
     */
    public static final int[] attrSet182 = {
        0x7f0405a1
    };

    /**
     * Ten values, identical in content to attrSet184.
     */
    public static final int[] attrSet183 = {
        0x010101ef,
        0x010101f0,
        0x010101f1,
        0x0101036b,
        0x0101036c,
        0x7f0401bf,
        0x7f0404cd,
        0x7f0404ce,
        0x7f0404d7,
        0x7f0404d8
    };

    /**
     * The same ten values as attrSet183, held in a separate array.
     */
    public static final int[] attrSet184 = {
        0x010101ef,
        0x010101f0,
        0x010101f1,
        0x0101036b,
        0x0101036c,
        0x7f0401bf,
        0x7f0404cd,
        0x7f0404ce,
        0x7f0404d7,
        0x7f0404d8
    };

    /**
     * Three values.
     */
    public static final int[] attrSet185 = {
        0x01010002,
        0x010100f2,
        0x0101014f
    };

    /**
     * Twenty-seven values. They run from 0x7f0404d9 to 0x7f0404ee in full, which is 0x4ee − 0x4d9
     * + 1 = 22 entries. They then continue with 0x7f0404f0, 0x7f0404f1 and 0x7f0404f3 to
     * 0x7f0404f5, skipping 0x7f0404ef and 0x7f0404f2; the five later values bring the total to 27.
     */
    public static final int[] attrSet186 = {
        0x7f0404d9,
        0x7f0404da,
        0x7f0404db,
        0x7f0404dc,
        0x7f0404dd,
        0x7f0404de,
        0x7f0404df,
        0x7f0404e0,
        0x7f0404e1,
        0x7f0404e2,
        0x7f0404e3,
        0x7f0404e4,
        0x7f0404e5,
        0x7f0404e6,
        0x7f0404e7,
        0x7f0404e8,
        0x7f0404e9,
        0x7f0404ea,
        0x7f0404eb,
        0x7f0404ec,
        0x7f0404ed,
        0x7f0404ee,
        0x7f0404f0,
        0x7f0404f1,
        0x7f0404f3,
        0x7f0404f4,
        0x7f0404f5
    };

    /**
     * Sixteen values.
     */
    public static final int[] attrSet187 = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x01010585,
        0x7f040251,
        0x7f04025a,
        0x7f0404fb,
        0x7f040532
    };

    /**
     * Fourteen values.
     */
    public static final int[] attrSet188 = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x0101014f,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x7f040085,
        0x7f040086,
        0x7f040529,
        0x7f040533,
        0x7f040534
    };

    /**
     * A one-element array.
     */
    public static final int[] attrSet189 = {
        0x7f04052d
    };

    /**
     * Seventy-four values: seven beginning 0x0101, then sixty-seven beginning 0x7f04, mostly in
     * short consecutive runs such as 0x7f04008f to 0x7f040099.
     */
    public static final int[] attrSet190 = {
        0x0101000e,
        0x0101009a,
        0x0101011f,
        0x0101013f,
        0x01010150,
        0x01010157,
        0x0101015a,
        0x7f04008f,
        0x7f040090,
        0x7f040091,
        0x7f040092,
        0x7f040093,
        0x7f040094,
        0x7f040095,
        0x7f040096,
        0x7f040097,
        0x7f040098,
        0x7f040099,
        0x7f040186,
        0x7f040187,
        0x7f040188,
        0x7f040189,
        0x7f04018a,
        0x7f04018b,
        0x7f04018f,
        0x7f040190,
        0x7f0401f1,
        0x7f0401f2,
        0x7f0401f3,
        0x7f0401f4,
        0x7f0401f5,
        0x7f0401f6,
        0x7f0401f7,
        0x7f0401f8,
        0x7f040200,
        0x7f040201,
        0x7f040202,
        0x7f040203,
        0x7f040204,
        0x7f040205,
        0x7f040207,
        0x7f040208,
        0x7f04020c,
        0x7f04026a,
        0x7f04026b,
        0x7f04026c,
        0x7f04026d,
        0x7f040275,
        0x7f040276,
        0x7f040277,
        0x7f040278,
        0x7f0403ec,
        0x7f0403ed,
        0x7f0403ee,
        0x7f0403ef,
        0x7f0403f0,
        0x7f0403fc,
        0x7f0403fd,
        0x7f0403fe,
        0x7f04041a,
        0x7f04041b,
        0x7f04041c,
        0x7f040460,
        0x7f040468,
        0x7f0404a6,
        0x7f0404a7,
        0x7f0404a8,
        0x7f0404a9,
        0x7f0404aa,
        0x7f0404ab,
        0x7f0404ac,
        0x7f0404c8,
        0x7f0404c9,
        0x7f0404ca
    };

    /**
     * Three values.
     */
    public static final int[] attrSet191 = {
        0x01010034,
        0x7f0401f9,
        0x7f0401fa
    };

    /**
     * Thirty values, including the run 0x7f040167 to 0x7f04016c also found in attrSet1.
     */
    public static final int[] attrSet192 = {
        0x010100af,
        0x01010140,
        0x7f0400a2,
        0x7f040105,
        0x7f040106,
        0x7f040167,
        0x7f040168,
        0x7f040169,
        0x7f04016a,
        0x7f04016b,
        0x7f04016c,
        0x7f04033a,
        0x7f04033c,
        0x7f04037a,
        0x7f040384,
        0x7f0403c7,
        0x7f0403c8,
        0x7f04040c,
        0x7f0404c3,
        0x7f0404c5,
        0x7f0404c6,
        0x7f04055a,
        0x7f04055e,
        0x7f04055f,
        0x7f040560,
        0x7f040561,
        0x7f040562,
        0x7f040563,
        0x7f040565,
        0x7f040566
    };

    /**
     * Two values.
     */
    public static final int[] attrSet193 = {
        0x7f04056a,
        0x7f04056c
    };

    /**
     * Nine values.
     */
    public static final int[] attrSet194 = {
        0x01010034,
        0x01010098,
        0x010100d5,
        0x010100f6,
        0x0101013f,
        0x01010140,
        0x0101014f,
        0x7f04005f,
        0x7f040472
    };

    /**
     * Twelve values.
     */
    public static final int[] attrSet195 = {
        0x01010320,
        0x01010321,
        0x01010322,
        0x01010323,
        0x01010324,
        0x01010325,
        0x01010326,
        0x01010327,
        0x01010328,
        0x010103fa,
        0x01010440,
        0x7f040588
    };

    /**
     * Eleven values.
     */
    public static final int[] attrSet196 = {
        0x010100d0,
        0x7f040053,
        0x7f040160,
        0x7f040161,
        0x7f0401e3,
        0x7f0402d5,
        0x7f0403bc,
        0x7f0403f1,
        0x7f0404a4,
        0x7f040589,
        0x7f04058b
    };

    /**
     * Five values.
     */
    public static final int[] attrSet197 = {
        0x7f040164,
        0x7f040434,
        0x7f040435,
        0x7f040436,
        0x7f040437
    };

    /**
     * Five values opening with 0x01010000, the smallest value in the class.
     */
    public static final int[] attrSet198 = {
        0x01010000,
        0x010100da,
        0x7f0403e2,
        0x7f0403e5,
        0x7f04053c
    };

    /**
     * Three values.
     */
    public static final int[] attrSet199 = {
        0x010100d4,
        0x7f04005f,
        0x7f040060
    };

    /**
     * One value, 0x010100c4, which opens attrSet46, attrSet47, attrSet50, attrSet51, attrSet86 and
     * attrSet154.
     */
    public static final int[] attrSet200 = {
        0x010100c4
    };

    /**
     * Three values.
     */
    public static final int[] attrSet201 = {
        0x010100d0,
        0x010100f2,
        0x010100f3
    };

    /**
     * Fifteen values.
     */
    public static final int[] attrSet202 = {
        0x010100d0,
        0x7f040000,
        0x7f040001,
        0x7f0400f7,
        0x7f0401e3,
        0x7f040288,
        0x7f040289,
        0x7f0403bc,
        0x7f0403c1,
        0x7f0403da,
        0x7f0403f1,
        0x7f04045f,
        0x7f040589,
        0x7f04059c,
        0x7f0405aa
    };

    /**
     * Six values. Together with attrSet204 and attrSet205, it splits the span 0x7f04014e to
     * 0x7f04015b, so each of those fourteen values is in exactly one of the three arrays (6 + 6 +
     * 2 = 14).
     */
    public static final int[] attrSet203 = {
        0x7f04014e,
        0x7f040150,
        0x7f040151,
        0x7f040157,
        0x7f040158,
        0x7f04015a
    };

    /**
     * Six values: the part of that span not held by attrSet203 or attrSet205.
     */
    public static final int[] attrSet204 = {
        0x7f04014f,
        0x7f040153,
        0x7f040154,
        0x7f040155,
        0x7f040156,
        0x7f04015b
    };

    /**
     * Two values.
     */
    public static final int[] attrSet205 = {
        0x7f040152,
        0x7f040159
    };

    public static final int[] attrSet206 = {
        0x7f04015f
    };

    /**
     * Four values. Together with attrSet208 and attrSet209, it splits the span 0x7f0405ca to
     * 0x7f0405d3, so each of the ten values is in exactly one of the three arrays (4 + 5 + 1 =
     * 10).
     */
    public static final int[] attrSet207 = {
        0x7f0405ca,
        0x7f0405cb,
        0x7f0405cd,
        0x7f0405d0
    };

    /**
     * Five values, ending with 0x7f0405d3, the largest value in the class.
     */
    public static final int[] attrSet208 = {
        0x7f0405cc,
        0x7f0405ce,
        0x7f0405d1,
        0x7f0405d2,
        0x7f0405d3
    };

    /**
     * One value, 0x7f0405cf.
     */
    public static final int[] attrSet209 = {
        0x7f0405cf
    };
}
