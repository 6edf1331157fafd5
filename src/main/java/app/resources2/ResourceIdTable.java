/*
 * Holds a fixed table of named integer values and does no computing of its own: first a long list
 * of scalar int fields whose values all lie between 0 and 73, then many int arrays whose elements
 * fall into two numeric bands, one near 16.84 million and one near 2.13 billion. Every field is
 * public, static and final, set once and then only read by name from other code. The scalars are
 * compile-time constants, so readers get their values compiled in, while the arrays are created by
 * the class's static initialiser the first time a non-constant member is touched. Many scalars
 * share a value and several arrays repeat runs of each other's elements, so a value alone never
 * tells which name it came from.
 */
package app.resources2;

/**
 * The class is final and holds only static fields, so it carries no per-instance state; because no
 * constructor is written, Java supplies a public no-argument one by default.
 */
public final class ResourceIdTable {
    /**
     * Each scalar here is a compile-time constant, so a class that reads it stores the number
     * itself rather than a reference to this field. Changing a value therefore only reaches other
     * classes after they are recompiled as well; a build that recompiles this class alone leaves
     * them with the old number.
     */
    public static final int A0 = 3;             //0x00000003
    /**
     * Most trailing comments repeat the decimal value as eight hexadecimal digits, and the two
     * have to agree after any edit. Worked check for this line: 0x19 is 1 × 16 + 9 = 25, matching
     * the declared value.
     */
    public static final int A1 = 25;            //0x00000019
    public static final int A3 = 19;            //0x00000013
    public static final int A5 = 9;             //0x00000009
    public static final int A6 = 6;             //0x00000006
    /**
     * From here the 7-suffixed uppercase names climb by one per letter, A7 = 21 through Z7 = 46,
     * and the run picks up again at a8 = 47. It also follows directly from z7 = 20, so the
     * lowercase and uppercase 7-names together cover 0 to 46 without a gap.
     */
    public static final int A7 = 21;            //0x00000015
    /**
     * A8, B8 and C8 form a separate short run 0, 1, 2 that stops at C8; the lowercase 8-names
     * later in the list start from 47 instead and do not continue this run.
     */
    public static final int A8 = 0;             //0x00000000
    public static final int B0 = 4;             //0x00000004
    public static final int B1 = 26;            //0x0000001a
    public static final int B3 = 20;            //0x00000014
    /**
     * The 4-suffixed names come in short runs that each restart at zero: B4 to E4 hold 0 to 3, G4
     * and H4 hold 0 and 1, J4 and K4 hold 0 and 1, N4 to P4 hold 0 to 2. A reader therefore cannot
     * tell from the value 0 alone which of them was meant.
     */
    public static final int B4 = 0;             //0x00000000
    public static final int B5 = 10;            //0x0000000a
    public static final int B6 = 7;             //0x00000007
    public static final int B7 = 22;            //0x00000016
    public static final int B8 = 1;             //0x00000001
    public static final int C0 = 5;             //0x00000005
    public static final int C1 = 27;            //0x0000001b
    public static final int C3 = 21;            //0x00000015
    public static final int C4 = 1;             //0x00000001
    public static final int C5 = 11;            //0x0000000b
    public static final int C6 = 8;             //0x00000008
    public static final int C7 = 23;            //0x00000017
    public static final int C8 = 2;             //0x00000002
    public static final int D0 = 6;             //0x00000006
    public static final int D1 = 28;            //0x0000001c
    public static final int D4 = 2;             //0x00000002
    public static final int D5 = 12;            //0x0000000c
    public static final int D6 = 9;             //0x00000009
    public static final int D7 = 24;            //0x00000018
    public static final int E0 = 7;             //0x00000007
    public static final int E1 = 29;            //0x0000001d
    /**
     * E3 to H3 form a run 0 to 3, while J3 restarts at 1 and climbs to R3 = 10 with 6 left out
     * between N3 and O3. A3, B3 and C3 earlier hold 19 to 21 and sit apart from both runs.
     */
    public static final int E3 = 0;             //0x00000000
    public static final int E4 = 3;             //0x00000003
    public static final int E5 = 13;            //0x0000000d
    public static final int E7 = 25;            //0x00000019
    public static final int F0 = 8;             //0x00000008
    public static final int F1 = 30;            //0x0000001e
    public static final int F3 = 1;             //0x00000001
    public static final int F5 = 14;            //0x0000000e
    public static final int F7 = 26;            //0x0000001a
    public static final int G = 0;
    public static final int G0 = 9;             //0x00000009
    public static final int G1 = 31;            //0x0000001f
    public static final int G3 = 2;             //0x00000002
    public static final int G4 = 0;             //0x00000000
    public static final int G5 = 15;            //0x0000000f
    public static final int G7 = 27;            //0x0000001b
    public static final int H = 1;
    public static final int H0 = 10;            //0x0000000a
    public static final int H1 = 32;            //0x00000020
    public static final int H3 = 3;             //0x00000003
    public static final int H4 = 1;             //0x00000001
    public static final int H7 = 28;            //0x0000001c
    public static final int I = 2;
    public static final int I0 = 11;            //0x0000000b
    public static final int I1 = 33;            //0x00000021
    public static final int I7 = 29;            //0x0000001d
    /**
     * The first single-letter name that carries a hex comment; its value 3 follows on from I = 2.
     */
    public static final int J = 3;              //0x00000003
    public static final int J0 = 12;            //0x0000000c
    public static final int J1 = 34;            //0x00000022
    public static final int J3 = 1;             //0x00000001
    public static final int J4 = 0;             //0x00000000
    public static final int J7 = 30;            //0x0000001e
    public static final int K = 4;              //0x00000004
    public static final int K0 = 13;            //0x0000000d
    public static final int K1 = 35;            //0x00000023
    public static final int K3 = 2;             //0x00000002
    public static final int K4 = 1;             //0x00000001
    public static final int K7 = 31;            //0x0000001f
    public static final int L = 5;              //0x00000005
    public static final int L0 = 14;            //0x0000000e
    public static final int L1 = 36;            //0x00000024
    public static final int L3 = 3;             //0x00000003
    public static final int L6 = 0;             //0x00000000
    public static final int L7 = 32;            //0x00000020
    public static final int M = 6;              //0x00000006
    public static final int M0 = 15;            //0x0000000f
    public static final int M1 = 37;            //0x00000025
    public static final int M3 = 4;             //0x00000004
    public static final int M7 = 33;            //0x00000021
    public static final int N = 7;              //0x00000007
    public static final int N0 = 16;            //0x00000010
    /**
     * The 1-suffixed uppercase run skips 38: M1 is 37 and N1 is 39. Its values are therefore not a
     * plain count of the names before it, and a new name slotted into the gap would need 38
     * explicitly.
     */
    public static final int N1 = 39;            //0x00000027
    public static final int N3 = 5;             //0x00000005
    public static final int N4 = 0;             //0x00000000
    public static final int N7 = 34;            //0x00000022
    public static final int O = 8;              //0x00000008
    public static final int O0 = 17;            //0x00000011
    public static final int O1 = 40;            //0x00000028
    /**
     * O3 = 7 follows N3 = 5, leaving 6 out of this run, whereas Z3 elsewhere holds 6.
     */
    public static final int O3 = 7;             //0x00000007
    public static final int O4 = 1;             //0x00000001
    public static final int O7 = 35;            //0x00000023
    public static final int P = 9;              //0x00000009
    public static final int P0 = 18;            //0x00000012
    public static final int P1 = 41;            //0x00000029
    /**
     * P2 to R2 hold 0 to 2, U2 to Y2 hold 0 to 4, and the lowercase 2-names later restart at zero
     * too, so each short group counts from zero on its own.
     */
    public static final int P2 = 0;             //0x00000000
    public static final int P3 = 8;             //0x00000008
    public static final int P4 = 2;             //0x00000002
    public static final int P5 = 0;             //0x00000000
    /**
     * P5 and P6 are both 0. The 6-suffixed run starting here climbs one per letter through Q6 = 1
     * to Z6 = 10.
     */
    public static final int P6 = 0;             //0x00000000
    public static final int P7 = 36;            //0x00000024
    public static final int Q = 10;             //0x0000000a
    public static final int Q0 = 19;            //0x00000013
    public static final int Q2 = 1;             //0x00000001
    public static final int Q3 = 9;             //0x00000009
    /**
     * Q6 = 1 sits in the P6 to Z6 run; Q2, Q6 and Q3 share a leading letter but hold 1, 1 and 9,
     * so the letter alone does not fix the value.
     */
    public static final int Q6 = 1;             //0x00000001
    public static final int Q7 = 37;            //0x00000025
    public static final int R = 11;             //0x0000000b
    public static final int R0 = 20;            //0x00000014
    public static final int R2 = 2;             //0x00000002
    public static final int R3 = 10;            //0x0000000a
    public static final int R4 = 0;             //0x00000000
    public static final int R6 = 2;             //0x00000002
    public static final int R7 = 38;            //0x00000026
    public static final int S = 12;             //0x0000000c
    public static final int S0 = 21;            //0x00000015
    public static final int S4 = 1;             //0x00000001
    public static final int S6 = 3;             //0x00000003
    public static final int S7 = 39;            //0x00000027
    public static final int T = 13;             //0x0000000d
    /**
     * T0 = 23 follows S0 = 21, leaving 22 out of the run that began at A0 = 3; c0 later in the
     * list holds 22.
     */
    public static final int T0 = 23;            //0x00000017
    /**
     * T1 breaks away from the 1-suffixed uppercase run, which ended at P1 = 41, and restarts at 0.
     * U1, W1, X1 and Y1 continue this small group as 1, 0, 1, 2, so W1 repeats T1's value.
     */
    public static final int T1 = 0;             //0x00000000
    public static final int T3 = 0;             //0x00000000
    public static final int T4 = 2;             //0x00000002
    public static final int T5 = 0;             //0x00000000
    public static final int T6 = 4;             //0x00000004
    public static final int T7 = 40;            //0x00000028
    public static final int U = 14;             //0x0000000e
    public static final int U1 = 1;             //0x00000001
    public static final int U2 = 0;             //0x00000000
    public static final int U3 = 1;             //0x00000001
    public static final int U6 = 5;             //0x00000005
    public static final int U7 = 41;            //0x00000029
    public static final int V = 15;             //0x0000000f
    public static final int V2 = 1;             //0x00000001
    public static final int V3 = 2;             //0x00000002
    public static final int V6 = 6;             //0x00000006
    public static final int V7 = 42;            //0x0000002a
    public static final int W = 16;             //0x00000010
    public static final int W1 = 0;             //0x00000000
    public static final int W2 = 2;             //0x00000002
    public static final int W3 = 3;             //0x00000003
    public static final int W4 = 0;             //0x00000000
    public static final int W5 = 0;             //0x00000000
    public static final int W6 = 7;             //0x00000007
    public static final int W7 = 43;            //0x0000002b
    public static final int X = 17;             //0x00000011
    /**
     * X0 = 3 stands apart from the 0-suffixed run that ended near 23, and equals A0 = 3 at the top
     * of the list.
     */
    public static final int X0 = 3;             //0x00000003
    public static final int X1 = 1;             //0x00000001
    public static final int X2 = 3;             //0x00000003
    public static final int X3 = 4;             //0x00000004
    public static final int X4 = 1;             //0x00000001
    public static final int X6 = 8;             //0x00000008
    public static final int X7 = 44;            //0x0000002c
    public static final int Y = 18;             //0x00000012
    public static final int Y1 = 2;             //0x00000002
    public static final int Y2 = 4;             //0x00000004
    public static final int Y3 = 5;             //0x00000005
    public static final int Y4 = 2;             //0x00000002
    public static final int Y6 = 9;             //0x00000009
    public static final int Y7 = 45;            //0x0000002d
    public static final int Z = 19;             //0x00000013
    public static final int Z0 = 0;             //0x00000000
    public static final int Z3 = 6;             //0x00000006
    public static final int Z4 = 3;             //0x00000003
    public static final int Z6 = 10;            //0x0000000a
    /**
     * Z7 = 46 is the last uppercase 7-name; the count carries on at a8 = 47 a few lines down.
     */
    public static final int Z7 = 46;            //0x0000002e
    /**
     * The lowercase 0-names from a0 to g0 hold 20 to 26, which overlaps the uppercase 0 run, where
     * R0 is 20 and S0 is 21; the same number is therefore spelled by more than one name.
     */
    public static final int a0 = 20;            //0x00000014
    public static final int a4 = 7;             //0x00000007
    public static final int a5 = 4;             //0x00000004
    public static final int a6 = 0;             //0x00000000
    /**
     * a7 = 12 and b7 = 14 sit outside the lowercase 7 run, which starts at d7 = 0 and rises from
     * g7 = 1 to z7 = 20; each of them equals a name in that run, r7 and t7 respectively.
     */
    public static final int a7 = 12;            //0x0000000c
    public static final int a8 = 47;            //0x0000002f
    public static final int b0 = 21;            //0x00000015
    public static final int b3 = 0;             //0x00000000
    public static final int b4 = 8;             //0x00000008
    public static final int b6 = 1;             //0x00000001
    public static final int b7 = 14;            //0x0000000e
    public static final int b8 = 48;            //0x00000030
    public static final int c0 = 22;            //0x00000016
    /**
     * c1 starts a lowercase 1-suffixed run: c1 = 0, d1 = 1, then e1 = 3 skipping 2, and on one per
     * letter to z1 = 24. A1 = 25 carries on from there, so the lowercase and uppercase 1-names
     * form one sequence from 0 to 41 with 2 and 38 left out.
     */
    public static final int c1 = 0;             //0x00000000
    public static final int c3 = 1;             //0x00000001
    public static final int c4 = 9;             //0x00000009
    public static final int c6 = 2;             //0x00000002
    public static final int c8 = 49;            //0x00000031
    public static final int d0 = 23;            //0x00000017
    public static final int d1 = 1;             //0x00000001
    public static final int d3 = 2;             //0x00000002
    public static final int d6 = 3;             //0x00000003
    /**
     * d7 and f7 are both 0, and e7 is never declared, so the lowercase 7 run truly begins counting
     * at g7 = 1.
     */
    public static final int d7 = 0;             //0x00000000
    public static final int d8 = 50;            //0x00000032
    public static final int e0 = 24;            //0x00000018
    public static final int e1 = 3;             //0x00000003
    public static final int e3 = 3;             //0x00000003
    public static final int e4 = 0;             //0x00000000
    public static final int e6 = 4;             //0x00000004
    public static final int e8 = 51;            //0x00000033
    public static final int f0 = 25;            //0x00000019
    public static final int f1 = 4;             //0x00000004
    public static final int f3 = 4;             //0x00000004
    public static final int f4 = 1;             //0x00000001
    public static final int f6 = 5;             //0x00000005
    public static final int f7 = 0;             //0x00000000
    public static final int f8 = 52;            //0x00000034
    public static final int g0 = 26;            //0x0000001a
    public static final int g1 = 5;             //0x00000005
    public static final int g3 = 5;             //0x00000005
    public static final int g4 = 2;             //0x00000002
    public static final int g6 = 6;             //0x00000006
    public static final int g7 = 1;             //0x00000001
    public static final int g8 = 53;            //0x00000035
    public static final int h1 = 6;             //0x00000006
    public static final int h3 = 6;             //0x00000006
    public static final int h4 = 3;             //0x00000003
    public static final int h6 = 7;             //0x00000007
    public static final int h7 = 2;             //0x00000002
    public static final int h8 = 54;            //0x00000036
    public static final int i0 = 1;             //0x00000001
    public static final int i1 = 7;             //0x00000007
    public static final int i4 = 4;             //0x00000004
    public static final int i6 = 8;             //0x00000008
    public static final int i7 = 3;             //0x00000003
    public static final int i8 = 55;            //0x00000037
    public static final int j0 = 2;             //0x00000002
    public static final int j1 = 8;             //0x00000008
    public static final int j3 = 0;             //0x00000000
    public static final int j4 = 5;             //0x00000005
    public static final int j6 = 9;             //0x00000009
    public static final int j7 = 4;             //0x00000004
    public static final int j8 = 56;            //0x00000038
    public static final int k0 = 3;             //0x00000003
    public static final int k1 = 9;             //0x00000009
    public static final int k3 = 1;             //0x00000001
    public static final int k4 = 6;             //0x00000006
    public static final int k7 = 5;             //0x00000005
    public static final int k8 = 57;            //0x00000039
    /**
     * l, m and n hold 0 to 2 and carry no hex comment, while o through t go on with 3 to 8 and do
     * carry one.
     */
    public static final int l = 0;
    public static final int l0 = 4;             //0x00000004
    public static final int l1 = 10;            //0x0000000a
    public static final int l3 = 2;             //0x00000002
    public static final int l4 = 7;             //0x00000007
    public static final int l5 = 0;             //0x00000000
    public static final int l7 = 6;             //0x00000006
    public static final int l8 = 58;            //0x0000003a
    public static final int m = 1;
    public static final int m0 = 5;             //0x00000005
    public static final int m1 = 11;            //0x0000000b
    public static final int m3 = 3;             //0x00000003
    /**
     * m4 = 11 and n4 = 12 jump up from l4 = 7, whereas the names before them rose from e4 = 0 one
     * step at a time.
     */
    public static final int m4 = 11;            //0x0000000b
    public static final int m5 = 1;             //0x00000001
    public static final int m6 = 2;             //0x00000002
    public static final int m7 = 7;             //0x00000007
    public static final int m8 = 59;            //0x0000003b
    public static final int n = 2;
    public static final int n0 = 6;             //0x00000006
    public static final int n1 = 12;            //0x0000000c
    public static final int n3 = 4;             //0x00000004
    public static final int n4 = 12;            //0x0000000c
    public static final int n5 = 2;             //0x00000002
    public static final int n6 = 3;             //0x00000003
    public static final int n7 = 8;             //0x00000008
    public static final int n8 = 60;            //0x0000003c
    public static final int o = 3;              //0x00000003
    public static final int o0 = 7;             //0x00000007
    public static final int o1 = 13;            //0x0000000d
    public static final int o2 = 0;             //0x00000000
    public static final int o3 = 5;             //0x00000005
    public static final int o5 = 3;             //0x00000003
    public static final int o6 = 4;             //0x00000004
    public static final int o7 = 9;             //0x00000009
    public static final int o8 = 61;            //0x0000003d
    public static final int p = 4;              //0x00000004
    public static final int p0 = 8;             //0x00000008
    public static final int p1 = 14;            //0x0000000e
    public static final int p2 = 1;             //0x00000001
    public static final int p3 = 6;             //0x00000006
    public static final int p4 = 0;             //0x00000000
    public static final int p5 = 4;             //0x00000004
    public static final int p6 = 5;             //0x00000005
    public static final int p7 = 10;            //0x0000000a
    /**
     * p8 = 64 follows o8 = 61, so 62 and 63 are not held by any 8-suffixed name; from here the run
     * continues one per letter to y8 = 73.
     */
    public static final int p8 = 64;            //0x00000040
    public static final int q = 5;              //0x00000005
    public static final int q0 = 9;             //0x00000009
    public static final int q1 = 15;            //0x0000000f
    public static final int q3 = 7;             //0x00000007
    public static final int q4 = 1;             //0x00000001
    public static final int q6 = 6;             //0x00000006
    public static final int q7 = 11;            //0x0000000b
    public static final int q8 = 65;            //0x00000041
    public static final int r = 6;              //0x00000006
    public static final int r1 = 16;            //0x00000010
    public static final int r3 = 8;             //0x00000008
    public static final int r4 = 2;             //0x00000002
    public static final int r5 = 0;             //0x00000000
    public static final int r7 = 12;            //0x0000000c
    public static final int r8 = 66;            //0x00000042
    public static final int s = 7;              //0x00000007
    public static final int s1 = 17;            //0x00000011
    public static final int s2 = 0;             //0x00000000
    public static final int s3 = 9;             //0x00000009
    public static final int s4 = 3;             //0x00000003
    public static final int s5 = 1;             //0x00000001
    public static final int s7 = 13;            //0x0000000d
    public static final int s8 = 67;            //0x00000043
    public static final int t = 8;              //0x00000008
    public static final int t0 = 0;             //0x00000000
    public static final int t1 = 18;            //0x00000012
    public static final int t3 = 10;            //0x0000000a
    public static final int t4 = 4;             //0x00000004
    public static final int t5 = 2;             //0x00000002
    public static final int t7 = 14;            //0x0000000e
    public static final int t8 = 68;            //0x00000044
    public static final int u0 = 1;             //0x00000001
    public static final int u1 = 19;            //0x00000013
    public static final int u3 = 11;            //0x0000000b
    public static final int u4 = 6;             //0x00000006
    public static final int u5 = 3;             //0x00000003
    public static final int u6 = 0;             //0x00000000
    public static final int u7 = 15;            //0x0000000f
    public static final int u8 = 69;            //0x00000045
    public static final int v0 = 2;             //0x00000002
    public static final int v1 = 20;            //0x00000014
    public static final int v3 = 12;            //0x0000000c
    public static final int v4 = 7;             //0x00000007
    public static final int v5 = 4;             //0x00000004
    public static final int v6 = 1;             //0x00000001
    public static final int v7 = 16;            //0x00000010
    public static final int v8 = 70;            //0x00000046
    public static final int w = 0;
    public static final int w1 = 21;            //0x00000015
    public static final int w3 = 13;            //0x0000000d
    public static final int w4 = 8;             //0x00000008
    public static final int w5 = 5;             //0x00000005
    public static final int w6 = 2;             //0x00000002
    public static final int w7 = 17;            //0x00000011
    public static final int w8 = 71;            //0x00000047
    public static final int x = 1;
    public static final int x0 = 0;             //0x00000000
    public static final int x1 = 22;            //0x00000016
    public static final int x2 = 0;             //0x00000000
    public static final int x3 = 14;            //0x0000000e
    public static final int x4 = 9;             //0x00000009
    public static final int x5 = 6;             //0x00000006
    public static final int x6 = 3;             //0x00000003
    public static final int x7 = 18;            //0x00000012
    public static final int x8 = 72;            //0x00000048
    public static final int y = 2;
    public static final int y0 = 1;             //0x00000001
    public static final int y1 = 23;            //0x00000017
    public static final int y2 = 1;             //0x00000001
    public static final int y3 = 15;            //0x0000000f
    public static final int y4 = 10;            //0x0000000a
    public static final int y5 = 7;             //0x00000007
    public static final int y6 = 4;             //0x00000004
    public static final int y7 = 19;            //0x00000013
    /**
     * y8 = 73 is the largest scalar in the class; every scalar value lies between 0 and this
     * bound.
     */
    public static final int y8 = 73;            //0x00000049
    public static final int z0 = 2;             //0x00000002
    public static final int z1 = 24;            //0x00000018
    public static final int z2 = 2;             //0x00000002
    public static final int z3 = 16;            //0x00000010
    public static final int z5 = 8;             //0x00000008
    public static final int z6 = 5;             //0x00000005
    public static final int z7 = 20;            //0x00000014
    /**
     * First of the array fields. Its 29 elements all lie in the upper band and run in ascending
     * order, and all arrays are built in the static initialiser in the order they appear. Every
     * literal stays below Integer.MAX_VALUE, 2147483647; one above it would not compile as an int.
     */
    public static final int[] a = {2130968662, 2130968669, 2130968670, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968984, 2130969027, 2130969028, 2130969065, 2130969193, 2130969201, 2130969209, 2130969210, 2130969214, 2130969235, 2130969262, 2130969402, 2130969546, 2130969612, 2130969633, 2130969634, 2130969795, 2130969799, 2130969946, 2130969960};
    /**
     * A single-element array; its one value also appears inside i2, N2 and I5.
     */
    public static final int[] b = {16842931};
    /**
     * Its sole element is also the first element of W0 and appears in d2, e2, g2, e7 and E8.
     */
    public static final int[] c = {16843071};
    /**
     * An empty array: length 0, so any indexed read such as d[0] throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times. z further down is also
     * empty but is a separate array object.
     */
    public static final int[] d = {};
    /**
     * Five of these six values also appear in a; only 2130968836 is found here and not there. The
     * order is ascending.
     */
    public static final int[] e = {2130968662, 2130968669, 2130968836, 2130969193, 2130969799, 2130969960};
    public static final int[] f = {2130969098, 2130969242};
    /**
     * One lower-band value followed by seven upper-band ones; 16842994 recurs in M6 and L8.
     */
    public static final int[] g = {16842994, 2130968740, 2130968743, 2130969385, 2130969387, 2130969541, 2130969719, 2130969737};
    /**
     * Holds exactly the same six lower-band values, in the same order, as G6. They are still two
     * separate array objects, so h == G6 is false while java.util.Arrays.equals(h, G6) is true.
     */
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = {16842960, 16843161};
    /**
     * Its first element equals the second element of i and the only element of H6; the last three
     * values are consecutive, 16843849 to 16843851.
     */
    public static final int[] j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Three lower-band values come first and six upper-band values follow, in ascending order;
     * 2130969065 here also appears in a, l2, m2, q2, r0 and others.
     */
    public static final int[] k = {16842964, 16843919, 16844096, 2130969065, 2130969099, 2130969372, 2130969373, 2130969374, 2130969783};

    /**
     * Four ascending upper-band values with two consecutive pairs, 774–775 and 779–780 in their
     * last three digits; z4 holds 2130969777 and 2130969778, the values that fall between those
     * pairs.
     */
    public static final int[] u = {2130969774, 2130969775, 2130969779, 2130969780};

    /**
     * Three consecutive values, 2130969368 to 2130969370.
     */
    public static final int[] v = {2130969368, 2130969369, 2130969370};

    /**
     * Empty like d, with length 0, so it has no valid index at all.
     */
    public static final int[] z = {};

    public static final int[] A = {16843033, 2130969762, 2130969943, 2130969944};

    public static final int[] B = {16843074, 2130969936, 2130969937, 2130969938};

    /**
     * All seven elements are lower-band values; four of them, 16843117 to 16843120, run
     * consecutively. Its first value 16842804 also heads D, Q4, X5, Y5, z8, E8 and b1.
     */
    public static final int[] C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two elements, one lower-band then twenty-one upper-band, in ascending order. Its tail
     * values 2130969169, 2130969178, 2130969851 and 2130969906 also end O6, and 2130969377 is the
     * shared last element of M4 and Q4.
     */
    public static final int[] D = {16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969069, 2130969133, 2130969169, 2130969178, 2130969292, 2130969377, 2130969851, 2130969906};

    /**
     * The largest array in the class, with well over a hundred ascending elements, two lower-band
     * and the rest upper-band, including the consecutive runs 2130968579 to 2130968591 and
     * 2130968593 to 2130968611. The value missing between those runs, 2130968592, appears in c5
     * instead.
     */
    public static final int[] E = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968652, 2130968712, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746, 2130968782, 2130968793, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855, 2130968856, 2130968881, 2130968883, 2130968905, 2130968951, 2130969010, 2130969020, 2130969021, 2130969030, 2130969035, 2130969056, 2130969057, 2130969061, 2130969062, 2130969064, 2130969209, 2130969229, 2130969380, 2130969381, 2130969382, 2130969383, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969577, 2130969578, 2130969579, 2130969610, 2130969613, 2130969642, 2130969644, 2130969645, 2130969646, 2130969684, 2130969689, 2130969691, 2130969692, 2130969748, 2130969750, 2130969813, 2130969874, 2130969876, 2130969877, 2130969878, 2130969880, 2130969881, 2130969882, 2130969883, 2130969894, 2130969895, 2130969966, 2130969967, 2130969969, 2130969970, 2130970025, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049};

    /**
     * Twenty-seven upper-band values in ascending order, including the consecutive runs 2130968673
     * to 2130968677 and 2130968679 to 2130968689.
     */
    public static final int[] F = {2130968650, 2130968663, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969211, 2130969212, 2130969291, 2130969467, 2130969471, 2130969554, 2130969556, 2130970023, 2130970024};

    /**
     * One lower-band value then nine upper-band ones; 2130969979 here is also found in r6.
     */
    public static final int[] h0 = {16843065, 2130969198, 2130969236, 2130969241, 2130969485, 2130969710, 2130969712, 2130969979, 2130969982, 2130969989};

    /**
     * Seventeen upper-band values with a run of seven consecutive ones, 2130969117 to 2130969123.
     * The values 2130969569, 2130969571 and 2130969572 also appear in w0 and F2.
     */
    public static final int[] r0 = {2130968621, 2130968671, 2130969065, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969202, 2130969477, 2130969545, 2130969569, 2130969571, 2130969572, 2130969656};

    /**
     * Five ascending values that end with the 2130969696 and 2130969704 pair that I4 holds alone.
     */
    public static final int[] s0 = {16843072, 2130968925, 2130969256, 2130969696, 2130969704};

    /**
     * Twenty-four elements, three lower-band first; it shares 16843039, 16843040, 16843840,
     * 2130968671 and 2130968698 with l6 and the 569/571/572 triple with r0.
     */
    public static final int[] w0 = {16843039, 16843040, 16843840, 2130968671, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969186, 2130969410, 2130969411, 2130969412, 2130969569, 2130969571, 2130969572, 2130969576, 2130969696, 2130969704, 2130969709};

    /**
     * A single upper-band element.
     */
    public static final int[] U0 = {2130968630};

    public static final int[] V0 = {2130969641, 2130969707};

    /**
     * Two lower-band values, then 2130968757 to 2130968763 with 2130968760 left out. Its last five
     * values come from the run 2130968941 to 2130968947, which k6 holds in full, including the 943
     * and 946 values absent here.
     */
    public static final int[] W0 = {16843071, 16843072, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763, 2130968941, 2130968942, 2130968944, 2130968945, 2130968947};

    /**
     * Eleven consecutive upper-band values; worked count: 2130968775 − 2130968765 + 1 = 11, so a
     * value can be tested for membership with a range check against the first and last elements.
     */
    public static final int[] Y0 = {2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775};

    /**
     * One lower-band value and three consecutive upper-band ones, 2130968779 to 2130968781.
     */
    public static final int[] a1 = {16843016, 2130968779, 2130968780, 2130968781};

    /**
     * Forty-two ascending elements, seven lower-band and thirty-five upper-band; its upper part
     * includes the consecutive runs 2130968798 to 2130968804 and 2130968829 to 2130968835.
     */
    public static final int[] b1 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968790, 2130968791, 2130968794, 2130968795, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968809, 2130968810, 2130968811, 2130968813, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969083, 2130969199, 2130969215, 2130969220, 2130969661, 2130969696, 2130969704, 2130969715, 2130969896, 2130969911};

    /**
     * Seven upper-band values; 2130969693 and 2130969740 also appear in D3, which pairs them with
     * a lower-band value and 2130968783.
     */
    public static final int[] Q1 = {2130968784, 2130968805, 2130968806, 2130968807, 2130969693, 2130969738, 2130969740};

    public static final int[] R1 = {2130969237, 2130969239, 2130969240};

    public static final int[] S1 = {2130968825, 2130968828};

    /**
     * Three values whose middle one, 2130969443, is also the only element of O5.
     */
    public static final int[] V1 = {2130968826, 2130969443, 2130969694};

    /**
     * Twenty-four upper-band values with a run from 2130969101 to 2130969108; 2130969946 also
     * appears in a and D8.
     */
    public static final int[] Z1 = {2130968840, 2130968841, 2130968842, 2130968948, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969116, 2130969180, 2130969470, 2130969673, 2130969675, 2130969784, 2130969946, 2130969948, 2130969949, 2130969956, 2130969959, 2130969963};

    public static final int[] a2 = {2130969306, 2130969307};

    public static final int[] b2 = {16843173, 16843551, 16844359, 2130968631, 2130969287};

    /**
     * Four values that are also among the elements of o4: 16843015, 2130968737, 2130968748 and
     * 2130968749? Not quite — o4 has the first three but not 2130968749, which only c2 holds of
     * the two.
     */
    public static final int[] c2 = {16843015, 2130968737, 2130968748, 2130968749};

    /**
     * More than a hundred ascending elements. The heart is the consecutive run 2130969308 to
     * 2130969353, 353 − 308 + 1 = 46 values, followed by 2130969355, so 2130969354 is not present;
     * e2, g2 and L2 repeat most of this run.
     */
    public static final int[] d2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968693, 2130968694, 2130968695, 2130968777, 2130968930, 2130968931, 2130969042, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969189, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969371, 2130969535, 2130969536, 2130969585, 2130969594, 2130969603, 2130969636, 2130969637, 2130969638, 2130969992, 2130969994, 2130969996, 2130970030};

    /**
     * Shares the 2130969308 to 2130969353 run with d2 but adds 2130969367 after 2130969366 and
     * starts with more lower-band values, such as 16842965 to 16842969.
     */
    public static final int[] e2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968693, 2130968694, 2130968695, 2130968777, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968927, 2130968930, 2130968931, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969189, 2130969300, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969367, 2130969371};

    public static final int[] f2 = {2130968933, 2130969599};

    /**
     * Close to d2 but drops 2130969326 and 2130969349 from the long run, and adds 16843189,
     * 16843190, 2130968926 and 2130969008.
     */
    public static final int[] g2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968639, 2130968693, 2130968694, 2130968695, 2130968777, 2130968926, 2130968930, 2130968931, 2130969008, 2130969042, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969189, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969371, 2130969535, 2130969536, 2130969585, 2130969594, 2130969603, 2130969638, 2130969994, 2130969996};

    public static final int[] h2 = {2130969286, 2130969782};

    /**
     * Its last three values, 2130969354, 2130969364 and 2130969365, are the ones the long run in
     * d2 leaves out between 353, 355, 363 and 366.
     */
    public static final int[] i2 = {16842931, 2130969303, 2130969304, 2130969305, 2130969354, 2130969364, 2130969365};

    /**
     * Eleven upper-band values with runs 2130968978 to 2130968983 and 2130968985 to 2130968987;
     * the value 2130968984 between them appears in a instead.
     */
    public static final int[] j2 = {2130968649, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985, 2130968986, 2130968987, 2130969481};

    public static final int[] k2 = {2130968646, 2130968647, 2130968690, 2130968848, 2130969047, 2130969185, 2130969747, 2130969917};

    /**
     * A single element, 2130969065, which recurs in a, k, m2, q2, r0, i3, q5, I5, X5 and t6.
     */
    public static final int[] l2 = {2130969065};

    public static final int[] m2 = {2130968839, 2130969065, 2130969109, 2130969110, 2130969199, 2130969715, 2130969729};

    /**
     * Two consecutive values; r2 repeats only the first of them.
     */
    public static final int[] n2 = {2130968696, 2130968697};

    public static final int[] q2 = {16842766, 2130968671, 2130968672, 2130968711, 2130969065, 2130969083, 2130969124, 2130969125, 2130969199, 2130969213, 2130969469, 2130969630, 2130969661, 2130969696, 2130969704, 2130969715, 2130970015};

    public static final int[] r2 = {2130968696};

    public static final int[] t2 = {2130969273, 2130969378};

    /**
     * Seven consecutive values, 2130969170 to 2130969176, which fall inside the gap v2 leaves
     * between 2130969168 and 2130969177.
     */
    public static final int[] u2 = {2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176};

    /**
     * Five lower-band values followed by five upper-band ones; 2130969178 also appears in D and
     * O6.
     */
    public static final int[] v2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969168, 2130969177, 2130969178, 2130969179, 2130970001};

    public static final int[] w2 = {16843017, 16843264, 2130969182};

    /**
     * Three lower-band values; B2 holds the same ones minus 16842960.
     */
    public static final int[] A2 = {16842755, 16842960, 16842961};

    public static final int[] B2 = {16842755, 16842961};

    /**
     * Twelve lower-band values only, with the consecutive runs 16843169 to 16843172 and 16844048
     * to 16844051.
     */
    public static final int[] C2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] D2 = {16843173, 16844052};

    public static final int[] E2 = {2130968633, 2130968708, 2130968730, 2130968950, 2130968972, 2130969230, 2130969231, 2130969232, 2130969233, 2130969567, 2130969663, 2130969664, 2130969666, 2130970032};

    public static final int[] F2 = {2130969410, 2130969411, 2130969412, 2130969569, 2130969571, 2130969572, 2130969574, 2130969576};

    /**
     * Nineteen elements; its lower-band part starts with the ten consecutive values 16843551 to
     * 16843560, while H2 and J2 keep 16843551 but skip 16843552 and 16843553.
     */
    public static final int[] G2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968977, 2130969184, 2130969535, 2130969537, 2130969992, 2130969994, 2130969996};

    /**
     * Shares its first sixteen elements with J2; the two differ only at the end, where this ends
     * with 2130970034 to 2130970038 and J2 ends with 2130970033 to 2130970037.
     */
    public static final int[] H2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968977, 2130969184, 2130969535, 2130969537, 2130969994, 2130969996, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038};

    public static final int[] I2 = {2130968977, 2130969042, 2130969184, 2130969284, 2130969537, 2130969585, 2130969587, 2130969588, 2130969589, 2130969590, 2130969741, 2130969994};

    public static final int[] J2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968977, 2130969184, 2130969535, 2130969537, 2130969994, 2130969996, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037};

    public static final int[] K2 = {2130969184, 2130969537, 2130969538, 2130969539, 2130969557, 2130969559, 2130969560, 2130969998, 2130969999, 2130970000, 2130970027, 2130970028, 2130970029};

    /**
     * Repeats most of the 2130969308 to 2130969371 stretch from d2 but leaves out 2130969342,
     * which appears in N5, and ends with four values of its own from 2130969468 to 2130969488.
     */
    public static final int[] L2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968777, 2130968930, 2130968931, 2130969189, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969371, 2130969468, 2130969474, 2130969484, 2130969488};

    public static final int[] M2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969028, 2130969033, 2130969475, 2130969713};

    public static final int[] N2 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] O2 = {2130969234, 2130969238, 2130969988};

    /**
     * Two consecutive lower-band values, 16843436 and 16843437.
     */
    public static final int[] S2 = {16843436, 16843437};

    public static final int[] T2 = {2130968664, 2130968665, 2130968666, 2130968667, 2130968671};

    /**
     * Six consecutive upper-band values, 2130969413 to 2130969418.
     */
    public static final int[] Z2 = {2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418};

    public static final int[] a3 = {16843296, 16843916, 2130969055, 2130969733, 2130969734, 2130969735, 2130969736};

    public static final int[] i3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130968960, 2130969065, 2130969214, 2130969216, 2130969217, 2130969218, 2130969221, 2130969222, 2130969661, 2130969696, 2130969704, 2130969785, 2130969786, 2130969961};

    /**
     * Four values: one lower-band, then 2130968783 and two values it shares with Q1.
     */
    public static final int[] D3 = {16842766, 2130968783, 2130969693, 2130969740};

    public static final int[] I3 = {16843277, 2130968671, 2130968993, 2130968994, 2130968995, 2130968996, 2130969552, 2130969643, 2130970054, 2130970055, 2130970056};

    public static final int[] S3 = {16843191, 16843192, 16843193, 16843194, 2130969254, 2130969266, 2130969267, 2130969274, 2130969275, 2130969280};

    public static final int[] d4 = {16843237, 2130968760, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130969661, 2130969696, 2130969704, 2130969776, 2130969785, 2130969786};

    public static final int[] o4 = {16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968748, 2130968776, 2130968792, 2130969087, 2130969094, 2130970017};

    public static final int[] z4 = {2130969777, 2130969778};

    public static final int[] A4 = {2130969029, 2130969031, 2130969032, 2130969034, 2130969293};

    public static final int[] F4 = {2130968748, 2130970017};

    /**
     * Holds only the pair 2130969696 and 2130969704, which recurs inside many larger arrays, among
     * them s0, w0, b1, q2, i3, d4, H5, I5, t6, k6, l6 and e7.
     */
    public static final int[] I4 = {2130969696, 2130969704};

    public static final int[] L4 = {2130969921, 2130969922, 2130969923, 2130969924, 2130969983, 2130969984, 2130969985};

    /**
     * M4 and Q4 have three elements each and differ only in the first, 16843958 here against
     * 16842804 there.
     */
    public static final int[] M4 = {16843958, 16844159, 2130969377};

    public static final int[] Q4 = {16842804, 16844159, 2130969377};

    public static final int[] U4 = {2130968671, 2130968827, 2130969285};

    public static final int[] V4 = {2130969403, 2130969405, 2130969545, 2130969796, 2130969947};

    /**
     * Six lower-band values; c5 contains five of them but not 16843232, so c5 is not a superset of
     * this array.
     */
    public static final int[] b5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] c5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968934, 2130969221, 2130969222, 2130969555, 2130969711, 2130969972};

    public static final int[] d5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969629, 2130969789};

    /**
     * Six consecutive values, 2130969489 to 2130969494.
     */
    public static final int[] e5 = {2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494};

    public static final int[] f5 = {2130968636, 2130968639, 2130969042, 2130969534, 2130969536, 2130969585, 2130969636, 2130969637, 2130969638, 2130969994};

    public static final int[] g5 = {2130969558, 2130969561};

    public static final int[] h5 = {2130968643, 2130968974, 2130969300, 2130969495, 2130969535, 2130969716};

    public static final int[] i5 = {2130968997, 2130969301};

    public static final int[] j5 = {2130969848, 2130969849, 2130969850};

    public static final int[] k5 = {16843093, 16843097, 16843173, 2130969409, 2130969696};

    public static final int[] q5 = {2130968615, 2130968671, 2130969065, 2130969252, 2130969253, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969277, 2130969278, 2130969279, 2130969280, 2130969290, 2130969476};

    public static final int[] H5 = {2130969192, 2130969261, 2130969478, 2130969569, 2130969574, 2130969576, 2130969696, 2130969704};

    /**
     * One of the larger arrays: four lower-band values, then upper-band values including runs near
     * 2130969253 to 2130969281 and 2130969790 to 2130969793.
     */
    public static final int[] I5 = {16842931, 16842964, 16842973, 16843039, 2130968714, 2130969031, 2130969032, 2130969053, 2130969065, 2130969192, 2130969253, 2130969255, 2130969257, 2130969258, 2130969259, 2130969260, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969276, 2130969278, 2130969280, 2130969281, 2130969476, 2130969696, 2130969704, 2130969790, 2130969791, 2130969792, 2130969793, 2130969973};

    public static final int[] J5 = {2130968824, 2130969846};

    public static final int[] K5 = {2130968651, 2130969038, 2130969040, 2130969041, 2130969376, 2130969464, 2130969473, 2130969540, 2130969550, 2130969563, 2130969662, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969974, 2130969975, 2130969976};

    public static final int[] L5 = {16843126, 16843465, 2130969566};

    public static final int[] M5 = {2130969773};

    public static final int[] N5 = {16842972, 16843551, 2130969342, 2130969535, 2130970030};

    public static final int[] O5 = {2130969443};

    public static final int[] Q5 = {2130969486, 2130970022};

    public static final int[] R5 = {2130969568, 2130969575};

    public static final int[] S5 = {16842948, 16842987, 16842993, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969302, 2130969660, 2130969746, 2130969763};

    public static final int[] U5 = {2130969244};

    public static final int[] V5 = {2130968703};

    public static final int[] X5 = {16842804, 16843087, 16843088, 2130968671, 2130968998, 2130969001, 2130969065, 2130969181, 2130969200, 2130969545, 2130969785, 2130969786, 2130969945};

    public static final int[] Y5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968637, 2130968638, 2130968653, 2130968661, 2130968671, 2130968829, 2130968924, 2130969000, 2130969187, 2130969192, 2130969200, 2130969223, 2130969299, 2130969639, 2130969640, 2130969681, 2130969682, 2130969683, 2130969794, 2130969803, 2130970016, 2130970031};

    /**
     * Ten values from 2130968955 to 2130968965 with 2130968960 left out, so a simple range check
     * on the first and last elements would wrongly include that one value.
     */
    public static final int[] Z5 = {2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965};

    public static final int[] k6 = {2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969696, 2130969704, 2130969785, 2130969786};

    public static final int[] l6 = {16843039, 16843040, 16843840, 2130968671, 2130968698, 2130968954, 2130969696, 2130969704};

    /**
     * Thirty elements, five lower-band; it ends with 2130969986, 2130969987 and 2130969988, the
     * last of which also closes O2.
     */
    public static final int[] r6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969190, 2130969191, 2130969288, 2130969289, 2130969487, 2130969918, 2130969919, 2130969920, 2130969925, 2130969926, 2130969927, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969939, 2130969940, 2130969941, 2130969979, 2130969980, 2130969981, 2130969986, 2130969987, 2130969988};

    public static final int[] s6 = {2130969743, 2130969744, 2130969745};

    public static final int[] t6 = {16843039, 2130968613, 2130968640, 2130968668, 2130968671, 2130968672, 2130969065, 2130969465, 2130969696, 2130969704};

    public static final int[] E6 = {16842930, 16843126, 16843131, 16843362, 2130969612};

    public static final int[] F6 = {16842960, 2130968932};

    /**
     * Same six values as h, in the same order, but held in a separate array object.
     */
    public static final int[] G6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Its single element, 16843161, also appears in i and j.
     */
    public static final int[] H6 = {16843161};

    public static final int[] I6 = {2130969002};

    public static final int[] J6 = {16843044, 16843045, 16843074, 2130969718, 2130969756, 2130969809, 2130969810, 2130969814, 2130969928, 2130969929, 2130969930, 2130969978, 2130969990, 2130969991};

    public static final int[] K6 = {2130970017};

    public static final int[] M6 = {16842754, 16842994, 16843087};

    /**
     * Twenty-seven upper-band values: a run of 22 from 2130969817 to 2130969838, then 2130969840,
     * 2130969841 and 2130969843 to 2130969845, so 2130969839 and 2130969842 are left out.
     */
    public static final int[] N6 = {2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969840, 2130969841, 2130969843, 2130969844, 2130969845};

    /**
     * Sixteen elements, twelve lower-band; its last four upper-band values also appear near the
     * end of D.
     */
    public static final int[] O6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969169, 2130969178, 2130969851, 2130969906};

    public static final int[] c7 = {2130969901};

    /**
     * Another long array: seven lower-band values, then upper-band runs such as 2130968719 to
     * 2130968729 and 2130969073 to 2130969080.
     */
    public static final int[] e7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968975, 2130968976, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969095, 2130969096, 2130969100, 2130969194, 2130969195, 2130969196, 2130969197, 2130969205, 2130969206, 2130969207, 2130969208, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969596, 2130969597, 2130969598, 2130969626, 2130969627, 2130969628, 2130969696, 2130969704, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969800, 2130969801, 2130969802};

    public static final int[] z8 = {16842804, 2130969081, 2130969082};

    public static final int[] D8 = {16842927, 16843072, 2130968738, 2130968837, 2130968838, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969402, 2130969404, 2130969466, 2130969476, 2130969543, 2130969544, 2130969612, 2130969795, 2130969797, 2130969798, 2130969946, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969957, 2130969958};

    public static final int[] E8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671, 2130969714};

    /**
     * Nine consecutive lower-band values, 16843552 to 16843560, then 16843770, 16843840 and one
     * upper-band value.
     */
    public static final int[] F8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969992};

    public static final int[] G8 = {16842960, 2130968659, 2130968928, 2130968929, 2130969059, 2130969301, 2130969532, 2130969585, 2130969764, 2130969993, 2130969995};

    /**
     * 2130968932 also forms F6 with a lower-band value; the other four, 2130969652 to 2130969655,
     * are consecutive.
     */
    public static final int[] H8 = {2130968932, 2130969652, 2130969653, 2130969654, 2130969655};

    public static final int[] I8 = {16842752, 16842970, 2130969570, 2130969573, 2130969916};

    public static final int[] J8 = {16842964, 2130968671, 2130968672};

    /**
     * A single lower-band element that also opens S5, L2, M2, d2, e2 and g2.
     */
    public static final int[] K8 = {16842948};

    /**
     * Last field of the class: three ascending lower-band values, the last two, 16842994 and
     * 16842995, consecutive.
     */
    public static final int[] L8 = {16842960, 16842994, 16842995};
}
