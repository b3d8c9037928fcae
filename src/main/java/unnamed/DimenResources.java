/*
 * Holds a flat table of public static final int constants, one per size named in the field,
 * covering negative, fractional and whole dp entries and a separate sp group, with no methods for
 * callers to call. Most fields are initialized where they are declared, which makes them
 * compile-time constants that the compiler copies into any class reading them. A few blank finals
 * get their only value in the static block at the end, which runs when the class is first
 * initialized. The numbers do not rise with the size in the name, so each value has to be taken
 * from its own field and cannot be worked out from a neighbour.
 */
package unnamed;

// Resource ids of the dimension values.
public abstract class DimenResources {
    /**
     * A field initialized with a literal like this is a compile-time constant, so javac copies the
     * number into each class that reads it. If a number here changes, those classes keep the old
     * one until they are recompiled. This field's value 2131100370 sits just below _minus10dp's
     * 2131100371 rather than next to _minus99dp's 2131100468.
     */
    public static final int _minus100dp = 2131100370;
    public static final int _minus99dp = 2131100468;
    public static final int _minus98dp = 2131100467;
    public static final int _minus97dp = 2131100466;
    public static final int _minus96dp = 2131100465;
    public static final int _minus95dp = 2131100464;
    public static final int _minus94dp = 2131100463;
    public static final int _minus93dp = 2131100462;
    public static final int _minus92dp = 2131100461;
    public static final int _minus91dp = 2131100460;
    /**
     * The numbers step down by one from _minus99dp to here, but skip one slot after every tenth
     * entry. _minus90dp is 2131100459 and _minus89dp is 2131100457; the skipped 2131100458 belongs
     * to _minus8dp further down.
     */
    public static final int _minus90dp = 2131100459;
    public static final int _minus89dp = 2131100457;
    public static final int _minus88dp = 2131100456;
    public static final int _minus87dp = 2131100455;
    public static final int _minus86dp = 2131100454;
    public static final int _minus85dp = 2131100453;
    public static final int _minus84dp = 2131100452;
    public static final int _minus83dp = 2131100451;
    public static final int _minus82dp = 2131100450;
    public static final int _minus81dp = 2131100449;
    public static final int _minus80dp = 2131100448;
    public static final int _minus79dp = 2131100446;
    public static final int _minus78dp = 2131100445;
    public static final int _minus77dp = 2131100444;
    public static final int _minus76dp = 2131100443;
    public static final int _minus75dp = 2131100442;
    public static final int _minus74dp = 2131100441;
    public static final int _minus73dp = 2131100440;
    public static final int _minus72dp = 2131100439;
    public static final int _minus71dp = 2131100438;
    public static final int _minus70dp = 2131100437;
    public static final int _minus69dp = 2131100435;
    public static final int _minus68dp = 2131100434;
    public static final int _minus67dp = 2131100433;
    public static final int _minus66dp = 2131100432;
    public static final int _minus65dp = 2131100431;
    public static final int _minus64dp = 2131100430;
    public static final int _minus63dp = 2131100429;
    public static final int _minus62dp = 2131100428;
    public static final int _minus61dp = 2131100427;
    public static final int _minus60dp = 2131100426;
    public static final int _minus59dp = 2131100424;
    public static final int _minus58dp = 2131100423;
    public static final int _minus57dp = 2131100422;
    public static final int _minus56dp = 2131100421;
    public static final int _minus55dp = 2131100420;
    public static final int _minus54dp = 2131100419;
    public static final int _minus53dp = 2131100418;
    public static final int _minus52dp = 2131100417;
    public static final int _minus51dp = 2131100416;
    public static final int _minus50dp = 2131100415;
    public static final int _minus49dp = 2131100413;
    public static final int _minus48dp = 2131100412;
    public static final int _minus47dp = 2131100411;
    public static final int _minus46dp = 2131100410;
    public static final int _minus45dp = 2131100409;
    public static final int _minus44dp = 2131100408;
    public static final int _minus43dp = 2131100407;
    public static final int _minus42dp = 2131100406;
    public static final int _minus41dp = 2131100405;
    /**
     * The same gap shows here: _minus40dp is 2131100404 and _minus39dp is 2131100402, and the
     * skipped 2131100403 is _minus3dp's value.
     */
    public static final int _minus40dp = 2131100404;
    public static final int _minus39dp = 2131100402;
    public static final int _minus38dp = 2131100401;
    public static final int _minus37dp = 2131100400;
    public static final int _minus36dp = 2131100399;
    public static final int _minus35dp = 2131100398;
    public static final int _minus34dp = 2131100397;
    public static final int _minus33dp = 2131100396;
    public static final int _minus32dp = 2131100395;
    public static final int _minus31dp = 2131100394;
    public static final int _minus30dp = 2131100393;
    public static final int _minus29dp = 2131100391;
    public static final int _minus28dp = 2131100390;
    public static final int _minus27dp = 2131100389;
    public static final int _minus26dp = 2131100388;
    public static final int _minus25dp = 2131100387;
    public static final int _minus24dp = 2131100386;
    public static final int _minus23dp = 2131100385;
    public static final int _minus22dp = 2131100384;
    public static final int _minus21dp = 2131100383;
    public static final int _minus20dp = 2131100382;
    public static final int _minus19dp = 2131100380;
    public static final int _minus18dp = 2131100379;
    public static final int _minus17dp = 2131100378;
    public static final int _minus16dp = 2131100377;
    public static final int _minus15dp = 2131100376;
    public static final int _minus14dp = 2131100375;
    public static final int _minus13dp = 2131100374;
    public static final int _minus12dp = 2131100373;
    public static final int _minus11dp = 2131100372;
    public static final int _minus10dp = 2131100371;
    /**
     * The single-digit negatives fill the slots skipped above. _minus9dp's 2131100469 follows
     * _minus99dp's 2131100468. _minus1dp's 2131100381 lies between _minus19dp at 2131100380 and
     * _minus20dp at 2131100382. Comparing two of these ints therefore says nothing about which
     * size is larger.
     */
    public static final int _minus9dp = 2131100469;
    public static final int _minus8dp = 2131100458;
    public static final int _minus7dp = 2131100447;
    public static final int _minus6dp = 2131100436;
    public static final int _minus5dp = 2131100425;
    public static final int _minus4dp = 2131100414;
    public static final int _minus3dp = 2131100403;
    public static final int _minus2dp = 2131100392;
    /**
     * The last negative entry; the next field jumps to a much lower number range for the
     * fractional values.
     */
    public static final int _minus1dp= 2131100381;
    /**
     * The fractional entries swap order in pairs. _0_05dp is 2131099648, _0_15dp is 2131099649 and
     * _0_1dp is 2131099650, so the larger fraction can carry the smaller number.
     */
    public static final int _0_05dp = 2131099648;
    public static final int _0_1dp = 2131099650;
    public static final int _0_15dp = 2131099649;
    public static final int _0_2dp = 2131099652;
    public static final int _0_25dp = 2131099651;
    public static final int _0_3dp = 2131099654;
    public static final int _0_35dp = 2131099653;
    public static final int _0_4dp = 2131099656;
    public static final int _0_45dp = 2131099655;
    /**
     * A blank final with no initializer, so Java requires exactly one assignment before class
     * initialization ends, and the static block supplies it. Because the value does not come from
     * a constant expression, it is not a compile-time constant. It cannot serve as a switch case
     * label or an annotation value, and readers fetch it at run time instead of having it copied
     * in.
     */
    public static final int _0_5dp;
    /**
     * _0_55dp's 2131099657 sits just below the 2131099658 that the static block gives _0_5dp,
     * keeping the pairwise swap of the fractional entries.
     */
    public static final int _0_55dp = 2131099657;
    public static final int _0_6dp = 2131099660;
    public static final int _0_65dp = 2131099659;
    public static final int _0_7dp = 2131099662;
    public static final int _0_75dp = 2131099661;
    public static final int _0_8dp = 2131099664;
    public static final int _0_85dp = 2131099663;
    /**
     * _0_95dp's 2131099665 is below _0_9dp's 2131099666, the last swapped pair before the whole
     * numbers start.
     */
    public static final int _0_9dp = 2131099666;
    public static final int _0_95dp = 2131099665;
    /**
     * Also a blank final assigned only in the static block; it shares the run-time rules described
     * for _0_5dp.
     */
    public static final int _1dp;
    /**
     * 2131099788 is one below the 2131099789 that _1dp receives, so this fraction comes right
     * before its whole-number neighbour.
     */
    public static final int _1_5dp = 2131099788;
    /**
     * _2_5dp on the next line has 2131099911, one below this field's 2131099912, again putting the
     * fraction first.
     */
    public static final int _2dp = 2131099912;
    public static final int _2_5dp = 2131099911;
    public static final int _3dp = 2131100034;
    public static final int _4dp = 2131100156;
    public static final int _5dp = 2131100278;
    /**
     * _6_5dp is 2131100301 and _6dp is 2131100302, so the fraction precedes the whole size even
     * though it is declared first here.
     */
    public static final int _6_5dp = 2131100301;
    public static final int _6dp = 2131100302;
    public static final int _7dp = 2131100324;
    /**
     * Blank final assigned in the static block; like the other blank finals it is not usable where
     * Java demands a constant expression.
     */
    public static final int _8dp;
    public static final int _9dp = 2131100368;
    /**
     * _10dp's 2131099678 comes right after _109dp's 2131099677 and before _10sp's 2131099679. The
     * two-digit sizes sit among the three-digit ones rather than in a run of their own.
     */
    public static final int _10dp = 2131099678;
    public static final int _11dp = 2131099690;
    public static final int _12dp = 2131099702;
    public static final int _13dp = 2131099714;
    public static final int _14dp = 2131099726;
    public static final int _15dp = 2131099738;
    public static final int _16dp = 2131099750;
    public static final int _17dp = 2131099762;
    public static final int _18dp = 2131099774;
    public static final int _19dp = 2131099786;
    /**
     * Blank final assigned in the static block, so reading it from another class triggers this
     * class's initialization first.
     */
    public static final int _20dp;
    public static final int _21dp = 2131099813;
    public static final int _22dp = 2131099825;
    public static final int _23dp = 2131099837;
    public static final int _24dp = 2131099849;
    public static final int _25dp = 2131099861;
    public static final int _26dp = 2131099873;
    public static final int _27dp = 2131099885;
    public static final int _28dp = 2131099897;
    public static final int _29dp = 2131099909;
    /**
     * From here the two-digit sizes step by twelve, e.g. _30dp 2131099924, _31dp 2131099936 and
     * _32dp 2131099948. The numbers in between go to the three-digit sizes and sp fields of the
     * same prefix.
     */
    public static final int _30dp = 2131099924;
    public static final int _31dp = 2131099936;
    public static final int _32dp = 2131099948;
    public static final int _33dp = 2131099960;
    public static final int _34dp = 2131099972;
    public static final int _35dp = 2131099984;
    /**
     * Blank final assigned in the static block, with the same limits as the other blank finals.
     */
    public static final int _36dp;
    public static final int _37dp = 2131100008;
    public static final int _38dp = 2131100020;
    public static final int _39dp = 2131100032;
    public static final int _40dp = 2131100046;
    public static final int _41dp = 2131100058;
    public static final int _42dp = 2131100070;
    public static final int _43dp = 2131100082;
    /**
     * Blank final assigned in the static block, with the same limits as the other blank finals.
     */
    public static final int _44dp;
    public static final int _45dp = 2131100106;
    public static final int _46dp = 2131100118;
    public static final int _47dp = 2131100130;
    /**
     * Blank final assigned in the static block, with the same limits as the other blank finals.
     */
    public static final int _48dp;
    public static final int _49dp = 2131100154;
    public static final int _50dp = 2131100168;
    public static final int _51dp = 2131100180;
    public static final int _52dp = 2131100192;
    public static final int _53dp = 2131100204;
    public static final int _54dp = 2131100216;
    public static final int _55dp = 2131100228;
    public static final int _56dp = 2131100240;
    public static final int _57dp = 2131100252;
    public static final int _58dp = 2131100264;
    public static final int _59dp = 2131100276;
    /**
     * From _60dp on, the dp and sp fields of one size take adjacent numbers. _60dp is 2131100281
     * and _60sp is 2131100282, right after _600dp's 2131100280, and _61dp then follows with
     * 2131100283.
     */
    public static final int _60dp = 2131100281;
    public static final int _61dp = 2131100283;
    public static final int _62dp = 2131100285;
    public static final int _63dp = 2131100287;
    public static final int _64dp = 2131100289;
    public static final int _65dp = 2131100291;
    public static final int _66dp = 2131100293;
    public static final int _67dp = 2131100295;
    public static final int _68dp = 2131100297;
    public static final int _69dp = 2131100299;
    public static final int _70dp = 2131100304;
    public static final int _71dp = 2131100306;
    public static final int _72dp = 2131100308;
    public static final int _73dp = 2131100310;
    public static final int _74dp = 2131100312;
    public static final int _75dp = 2131100314;
    public static final int _76dp = 2131100316;
    public static final int _77dp = 2131100318;
    public static final int _78dp = 2131100320;
    public static final int _79dp = 2131100322;
    public static final int _80dp = 2131100326;
    public static final int _81dp = 2131100328;
    public static final int _82dp = 2131100330;
    public static final int _83dp = 2131100332;
    public static final int _84dp = 2131100334;
    public static final int _85dp = 2131100336;
    public static final int _86dp = 2131100338;
    public static final int _87dp = 2131100340;
    public static final int _88dp = 2131100342;
    public static final int _89dp = 2131100344;
    /**
     * _90dp's 2131100348 skips 2131100346 and 2131100347, which belong to _8dp and _8sp.
     */
    public static final int _90dp = 2131100348;
    public static final int _91dp = 2131100350;
    public static final int _92dp = 2131100352;
    public static final int _93dp = 2131100354;
    public static final int _94dp = 2131100356;
    public static final int _95dp = 2131100358;
    public static final int _96dp = 2131100360;
    public static final int _97dp = 2131100362;
    public static final int _98dp = 2131100364;
    public static final int _99dp = 2131100366;
    /**
     * The hundreds restart near the bottom of the range. _100dp is 2131099667, one above _0_9dp's
     * 2131099666 and one below _100sp's 2131099668.
     */
    public static final int _100dp = 2131099667;
    public static final int _101dp = 2131099669;
    public static final int _102dp = 2131099670;
    public static final int _103dp = 2131099671;
    public static final int _104dp = 2131099672;
    public static final int _105dp = 2131099673;
    public static final int _106dp = 2131099674;
    public static final int _107dp = 2131099675;
    public static final int _108dp = 2131099676;
    public static final int _109dp = 2131099677;
    /**
     * Inside the hundreds, each group of ten skips two numbers. _109dp is 2131099677 and _110dp is
     * 2131099680, leaving 2131099678 and 2131099679 for _10dp and _10sp.
     */
    public static final int _110dp = 2131099680;
    public static final int _111dp = 2131099681;
    public static final int _112dp = 2131099682;
    public static final int _113dp = 2131099683;
    public static final int _114dp = 2131099684;
    public static final int _115dp = 2131099685;
    public static final int _116dp = 2131099686;
    public static final int _117dp = 2131099687;
    public static final int _118dp = 2131099688;
    public static final int _119dp = 2131099689;
    public static final int _120dp = 2131099692;
    public static final int _121dp = 2131099693;
    public static final int _122dp = 2131099694;
    public static final int _123dp = 2131099695;
    public static final int _124dp = 2131099696;
    public static final int _125dp = 2131099697;
    public static final int _126dp = 2131099698;
    public static final int _127dp = 2131099699;
    public static final int _128dp = 2131099700;
    public static final int _129dp = 2131099701;
    public static final int _130dp = 2131099704;
    public static final int _131dp = 2131099705;
    public static final int _132dp = 2131099706;
    public static final int _133dp = 2131099707;
    public static final int _134dp = 2131099708;
    public static final int _135dp = 2131099709;
    public static final int _136dp = 2131099710;
    public static final int _137dp = 2131099711;
    public static final int _138dp = 2131099712;
    public static final int _139dp = 2131099713;
    public static final int _140dp = 2131099716;
    public static final int _141dp = 2131099717;
    public static final int _142dp = 2131099718;
    public static final int _143dp = 2131099719;
    public static final int _144dp = 2131099720;
    public static final int _145dp = 2131099721;
    public static final int _146dp = 2131099722;
    public static final int _147dp = 2131099723;
    public static final int _148dp = 2131099724;
    public static final int _149dp = 2131099725;
    public static final int _150dp = 2131099728;
    public static final int _151dp = 2131099729;
    public static final int _152dp = 2131099730;
    public static final int _153dp = 2131099731;
    public static final int _154dp = 2131099732;
    public static final int _155dp = 2131099733;
    public static final int _156dp = 2131099734;
    public static final int _157dp = 2131099735;
    public static final int _158dp = 2131099736;
    public static final int _159dp = 2131099737;
    /**
     * Blank final assigned in the static block; its value 2131099740 comes after _15sp's
     * 2131099739 and before _161dp's 2131099741.
     */
    public static final int _160dp;
    public static final int _161dp = 2131099741;
    public static final int _162dp = 2131099742;
    public static final int _163dp = 2131099743;
    public static final int _164dp = 2131099744;
    public static final int _165dp = 2131099745;
    public static final int _166dp = 2131099746;
    public static final int _167dp = 2131099747;
    public static final int _168dp = 2131099748;
    public static final int _169dp = 2131099749;
    public static final int _170dp = 2131099752;
    public static final int _171dp = 2131099753;
    public static final int _172dp = 2131099754;
    public static final int _173dp = 2131099755;
    public static final int _174dp = 2131099756;
    public static final int _175dp = 2131099757;
    public static final int _176dp = 2131099758;
    public static final int _177dp = 2131099759;
    public static final int _178dp = 2131099760;
    public static final int _179dp = 2131099761;
    public static final int _180dp = 2131099764;
    public static final int _181dp = 2131099765;
    public static final int _182dp = 2131099766;
    public static final int _183dp = 2131099767;
    public static final int _184dp = 2131099768;
    public static final int _185dp = 2131099769;
    public static final int _186dp = 2131099770;
    public static final int _187dp = 2131099771;
    public static final int _188dp = 2131099772;
    public static final int _189dp = 2131099773;
    public static final int _190dp = 2131099776;
    public static final int _191dp = 2131099777;
    public static final int _192dp = 2131099778;
    public static final int _193dp = 2131099779;
    public static final int _194dp = 2131099780;
    public static final int _195dp = 2131099781;
    public static final int _196dp = 2131099782;
    public static final int _197dp = 2131099783;
    public static final int _198dp = 2131099784;
    public static final int _199dp = 2131099785;
    /**
     * _200dp's 2131099791 follows _1sp's 2131099790, after _199dp ended at 2131099785. The numbers
     * for the one-unit sizes sit between the two hundreds.
     */
    public static final int _200dp = 2131099791;
    public static final int _201dp = 2131099792;
    public static final int _202dp = 2131099793;
    public static final int _203dp = 2131099794;
    public static final int _204dp = 2131099795;
    public static final int _205dp = 2131099796;
    public static final int _206dp = 2131099797;
    public static final int _207dp = 2131099798;
    public static final int _208dp = 2131099799;
    public static final int _209dp = 2131099800;
    public static final int _210dp = 2131099803;
    public static final int _211dp = 2131099804;
    public static final int _212dp = 2131099805;
    public static final int _213dp = 2131099806;
    public static final int _214dp = 2131099807;
    public static final int _215dp = 2131099808;
    public static final int _216dp = 2131099809;
    public static final int _217dp = 2131099810;
    public static final int _218dp = 2131099811;
    public static final int _219dp = 2131099812;
    public static final int _220dp = 2131099815;
    public static final int _221dp = 2131099816;
    public static final int _222dp = 2131099817;
    public static final int _223dp = 2131099818;
    public static final int _224dp = 2131099819;
    public static final int _225dp = 2131099820;
    public static final int _226dp = 2131099821;
    public static final int _227dp = 2131099822;
    public static final int _228dp = 2131099823;
    public static final int _229dp = 2131099824;
    public static final int _230dp = 2131099827;
    public static final int _231dp = 2131099828;
    public static final int _232dp = 2131099829;
    public static final int _233dp = 2131099830;
    public static final int _234dp = 2131099831;
    public static final int _235dp = 2131099832;
    public static final int _236dp = 2131099833;
    public static final int _237dp = 2131099834;
    public static final int _238dp = 2131099835;
    public static final int _239dp = 2131099836;
    public static final int _240dp = 2131099839;
    public static final int _241dp = 2131099840;
    public static final int _242dp = 2131099841;
    public static final int _243dp = 2131099842;
    public static final int _244dp = 2131099843;
    public static final int _245dp = 2131099844;
    public static final int _246dp = 2131099845;
    public static final int _247dp = 2131099846;
    public static final int _248dp = 2131099847;
    public static final int _249dp = 2131099848;
    public static final int _250dp = 2131099851;
    public static final int _251dp = 2131099852;
    public static final int _252dp = 2131099853;
    public static final int _253dp = 2131099854;
    public static final int _254dp = 2131099855;
    public static final int _255dp = 2131099856;
    public static final int _256dp = 2131099857;
    public static final int _257dp = 2131099858;
    public static final int _258dp = 2131099859;
    public static final int _259dp = 2131099860;
    public static final int _260dp = 2131099863;
    public static final int _261dp = 2131099864;
    public static final int _262dp = 2131099865;
    public static final int _263dp = 2131099866;
    public static final int _264dp = 2131099867;
    public static final int _265dp = 2131099868;
    public static final int _266dp = 2131099869;
    public static final int _267dp = 2131099870;
    public static final int _268dp = 2131099871;
    public static final int _269dp = 2131099872;
    public static final int _270dp = 2131099875;
    public static final int _271dp = 2131099876;
    public static final int _272dp = 2131099877;
    public static final int _273dp = 2131099878;
    public static final int _274dp = 2131099879;
    public static final int _275dp = 2131099880;
    public static final int _276dp = 2131099881;
    public static final int _277dp = 2131099882;
    public static final int _278dp = 2131099883;
    public static final int _279dp = 2131099884;
    public static final int _280dp = 2131099887;
    public static final int _281dp = 2131099888;
    public static final int _282dp = 2131099889;
    public static final int _283dp = 2131099890;
    public static final int _284dp = 2131099891;
    public static final int _285dp = 2131099892;
    public static final int _286dp = 2131099893;
    public static final int _287dp = 2131099894;
    public static final int _288dp = 2131099895;
    public static final int _289dp = 2131099896;
    public static final int _290dp = 2131099899;
    public static final int _291dp = 2131099900;
    public static final int _292dp = 2131099901;
    public static final int _293dp = 2131099902;
    public static final int _294dp = 2131099903;
    public static final int _295dp = 2131099904;
    public static final int _296dp = 2131099905;
    public static final int _297dp = 2131099906;
    public static final int _298dp = 2131099907;
    public static final int _299dp = 2131099908;
    /**
     * _300dp is 2131099914, just after _2sp's 2131099913, _2dp's 2131099912 and _2_5dp's
     * 2131099911.
     */
    public static final int _300dp = 2131099914;
    public static final int _301dp = 2131099915;
    public static final int _302dp = 2131099916;
    public static final int _303dp = 2131099917;
    public static final int _304dp = 2131099918;
    public static final int _305dp = 2131099919;
    public static final int _306dp = 2131099920;
    public static final int _307dp = 2131099921;
    public static final int _308dp = 2131099922;
    public static final int _309dp = 2131099923;
    public static final int _310dp = 2131099926;
    public static final int _311dp = 2131099927;
    public static final int _312dp = 2131099928;
    public static final int _313dp = 2131099929;
    public static final int _314dp = 2131099930;
    public static final int _315dp = 2131099931;
    public static final int _316dp = 2131099932;
    public static final int _317dp = 2131099933;
    public static final int _318dp = 2131099934;
    public static final int _319dp = 2131099935;
    public static final int _320dp = 2131099938;
    public static final int _321dp = 2131099939;
    public static final int _322dp = 2131099940;
    public static final int _323dp = 2131099941;
    public static final int _324dp = 2131099942;
    public static final int _325dp = 2131099943;
    public static final int _326dp = 2131099944;
    public static final int _327dp = 2131099945;
    public static final int _328dp = 2131099946;
    public static final int _329dp = 2131099947;
    public static final int _330dp = 2131099950;
    public static final int _331dp = 2131099951;
    public static final int _332dp = 2131099952;
    public static final int _333dp = 2131099953;
    public static final int _334dp = 2131099954;
    public static final int _335dp = 2131099955;
    public static final int _336dp = 2131099956;
    public static final int _337dp = 2131099957;
    public static final int _338dp = 2131099958;
    public static final int _339dp = 2131099959;
    public static final int _340dp = 2131099962;
    public static final int _341dp = 2131099963;
    public static final int _342dp = 2131099964;
    public static final int _343dp = 2131099965;
    public static final int _344dp = 2131099966;
    public static final int _345dp = 2131099967;
    public static final int _346dp = 2131099968;
    public static final int _347dp = 2131099969;
    public static final int _348dp = 2131099970;
    public static final int _349dp = 2131099971;
    public static final int _350dp = 2131099974;
    public static final int _351dp = 2131099975;
    public static final int _352dp = 2131099976;
    public static final int _353dp = 2131099977;
    public static final int _354dp = 2131099978;
    public static final int _355dp = 2131099979;
    public static final int _356dp = 2131099980;
    public static final int _357dp = 2131099981;
    public static final int _358dp = 2131099982;
    public static final int _359dp = 2131099983;
    public static final int _360dp = 2131099986;
    public static final int _361dp = 2131099987;
    public static final int _362dp = 2131099988;
    public static final int _363dp = 2131099989;
    public static final int _364dp = 2131099990;
    public static final int _365dp = 2131099991;
    public static final int _366dp = 2131099992;
    public static final int _367dp = 2131099993;
    public static final int _368dp = 2131099994;
    public static final int _369dp = 2131099995;
    public static final int _370dp = 2131099998;
    public static final int _371dp = 2131099999;
    public static final int _372dp = 2131100000;
    public static final int _373dp = 2131100001;
    public static final int _374dp = 2131100002;
    public static final int _375dp = 2131100003;
    public static final int _376dp = 2131100004;
    public static final int _377dp = 2131100005;
    public static final int _378dp = 2131100006;
    public static final int _379dp = 2131100007;
    public static final int _380dp = 2131100010;
    public static final int _381dp = 2131100011;
    public static final int _382dp = 2131100012;
    public static final int _383dp = 2131100013;
    public static final int _384dp = 2131100014;
    public static final int _385dp = 2131100015;
    public static final int _386dp = 2131100016;
    public static final int _387dp = 2131100017;
    public static final int _388dp = 2131100018;
    public static final int _389dp = 2131100019;
    public static final int _390dp = 2131100022;
    public static final int _391dp = 2131100023;
    public static final int _392dp = 2131100024;
    public static final int _393dp = 2131100025;
    public static final int _394dp = 2131100026;
    public static final int _395dp = 2131100027;
    public static final int _396dp = 2131100028;
    public static final int _397dp = 2131100029;
    public static final int _398dp = 2131100030;
    public static final int _399dp = 2131100031;
    /**
     * _400dp's 2131100036 follows _3sp's 2131100035 and _3dp's 2131100034.
     */
    public static final int _400dp = 2131100036;
    public static final int _401dp = 2131100037;
    public static final int _402dp = 2131100038;
    public static final int _403dp = 2131100039;
    public static final int _404dp = 2131100040;
    public static final int _405dp = 2131100041;
    public static final int _406dp = 2131100042;
    public static final int _407dp = 2131100043;
    public static final int _408dp = 2131100044;
    public static final int _409dp = 2131100045;
    public static final int _410dp = 2131100048;
    public static final int _411dp = 2131100049;
    public static final int _412dp = 2131100050;
    public static final int _413dp = 2131100051;
    public static final int _414dp = 2131100052;
    public static final int _415dp = 2131100053;
    public static final int _416dp = 2131100054;
    public static final int _417dp = 2131100055;
    public static final int _418dp = 2131100056;
    public static final int _419dp = 2131100057;
    public static final int _420dp = 2131100060;
    public static final int _421dp = 2131100061;
    public static final int _422dp = 2131100062;
    public static final int _423dp = 2131100063;
    public static final int _424dp = 2131100064;
    public static final int _425dp = 2131100065;
    public static final int _426dp = 2131100066;
    public static final int _427dp = 2131100067;
    public static final int _428dp = 2131100068;
    public static final int _429dp = 2131100069;
    public static final int _430dp = 2131100072;
    public static final int _431dp = 2131100073;
    public static final int _432dp = 2131100074;
    public static final int _433dp = 2131100075;
    public static final int _434dp = 2131100076;
    public static final int _435dp = 2131100077;
    public static final int _436dp = 2131100078;
    public static final int _437dp = 2131100079;
    public static final int _438dp = 2131100080;
    public static final int _439dp = 2131100081;
    public static final int _440dp = 2131100084;
    public static final int _441dp = 2131100085;
    public static final int _442dp = 2131100086;
    public static final int _443dp = 2131100087;
    public static final int _444dp = 2131100088;
    public static final int _445dp = 2131100089;
    public static final int _446dp = 2131100090;
    public static final int _447dp = 2131100091;
    public static final int _448dp = 2131100092;
    public static final int _449dp = 2131100093;
    public static final int _450dp = 2131100096;
    public static final int _451dp = 2131100097;
    public static final int _452dp = 2131100098;
    public static final int _453dp = 2131100099;
    public static final int _454dp = 2131100100;
    public static final int _455dp = 2131100101;
    public static final int _456dp = 2131100102;
    public static final int _457dp = 2131100103;
    public static final int _458dp = 2131100104;
    public static final int _459dp = 2131100105;
    public static final int _460dp = 2131100108;
    public static final int _461dp = 2131100109;
    public static final int _462dp = 2131100110;
    public static final int _463dp = 2131100111;
    public static final int _464dp = 2131100112;
    public static final int _465dp = 2131100113;
    public static final int _466dp = 2131100114;
    public static final int _467dp = 2131100115;
    public static final int _468dp = 2131100116;
    public static final int _469dp = 2131100117;
    public static final int _470dp = 2131100120;
    public static final int _471dp = 2131100121;
    public static final int _472dp = 2131100122;
    public static final int _473dp = 2131100123;
    public static final int _474dp = 2131100124;
    public static final int _475dp = 2131100125;
    public static final int _476dp = 2131100126;
    public static final int _477dp = 2131100127;
    public static final int _478dp = 2131100128;
    public static final int _479dp = 2131100129;
    public static final int _480dp = 2131100132;
    public static final int _481dp = 2131100133;
    public static final int _482dp = 2131100134;
    public static final int _483dp = 2131100135;
    public static final int _484dp = 2131100136;
    public static final int _485dp = 2131100137;
    public static final int _486dp = 2131100138;
    public static final int _487dp = 2131100139;
    public static final int _488dp = 2131100140;
    public static final int _489dp = 2131100141;
    public static final int _490dp = 2131100144;
    public static final int _491dp = 2131100145;
    public static final int _492dp = 2131100146;
    public static final int _493dp = 2131100147;
    public static final int _494dp = 2131100148;
    public static final int _495dp = 2131100149;
    public static final int _496dp = 2131100150;
    public static final int _497dp = 2131100151;
    public static final int _498dp = 2131100152;
    public static final int _499dp = 2131100153;
    /**
     * _500dp's 2131100158 follows _4sp's 2131100157 and _4dp's 2131100156.
     */
    public static final int _500dp = 2131100158;
    public static final int _501dp = 2131100159;
    public static final int _502dp = 2131100160;
    public static final int _503dp = 2131100161;
    public static final int _504dp = 2131100162;
    public static final int _505dp = 2131100163;
    public static final int _506dp = 2131100164;
    public static final int _507dp = 2131100165;
    public static final int _508dp = 2131100166;
    public static final int _509dp = 2131100167;
    public static final int _510dp = 2131100170;
    public static final int _511dp = 2131100171;
    public static final int _512dp = 2131100172;
    public static final int _513dp = 2131100173;
    public static final int _514dp = 2131100174;
    public static final int _515dp = 2131100175;
    public static final int _516dp = 2131100176;
    public static final int _517dp = 2131100177;
    public static final int _518dp = 2131100178;
    public static final int _519dp = 2131100179;
    public static final int _520dp = 2131100182;
    public static final int _521dp = 2131100183;
    public static final int _522dp = 2131100184;
    public static final int _523dp = 2131100185;
    public static final int _524dp = 2131100186;
    public static final int _525dp = 2131100187;
    public static final int _526dp = 2131100188;
    public static final int _527dp = 2131100189;
    public static final int _528dp = 2131100190;
    public static final int _529dp = 2131100191;
    public static final int _530dp = 2131100194;
    public static final int _531dp = 2131100195;
    public static final int _532dp = 2131100196;
    public static final int _533dp = 2131100197;
    public static final int _534dp = 2131100198;
    public static final int _535dp = 2131100199;
    public static final int _536dp = 2131100200;
    public static final int _537dp = 2131100201;
    public static final int _538dp = 2131100202;
    public static final int _539dp = 2131100203;
    public static final int _540dp = 2131100206;
    public static final int _541dp = 2131100207;
    public static final int _542dp = 2131100208;
    public static final int _543dp = 2131100209;
    public static final int _544dp = 2131100210;
    public static final int _545dp = 2131100211;
    public static final int _546dp = 2131100212;
    public static final int _547dp = 2131100213;
    public static final int _548dp = 2131100214;
    public static final int _549dp = 2131100215;
    public static final int _550dp = 2131100218;
    public static final int _551dp = 2131100219;
    public static final int _552dp = 2131100220;
    public static final int _553dp = 2131100221;
    public static final int _554dp = 2131100222;
    public static final int _555dp = 2131100223;
    public static final int _556dp = 2131100224;
    public static final int _557dp = 2131100225;
    public static final int _558dp = 2131100226;
    public static final int _559dp = 2131100227;
    public static final int _560dp = 2131100230;
    public static final int _561dp = 2131100231;
    public static final int _562dp = 2131100232;
    public static final int _563dp = 2131100233;
    public static final int _564dp = 2131100234;
    public static final int _565dp = 2131100235;
    public static final int _566dp = 2131100236;
    public static final int _567dp = 2131100237;
    public static final int _568dp = 2131100238;
    public static final int _569dp = 2131100239;
    public static final int _570dp = 2131100242;
    public static final int _571dp = 2131100243;
    public static final int _572dp = 2131100244;
    public static final int _573dp = 2131100245;
    public static final int _574dp = 2131100246;
    public static final int _575dp = 2131100247;
    public static final int _576dp = 2131100248;
    public static final int _577dp = 2131100249;
    public static final int _578dp = 2131100250;
    public static final int _579dp = 2131100251;
    public static final int _580dp = 2131100254;
    public static final int _581dp = 2131100255;
    public static final int _582dp = 2131100256;
    public static final int _583dp = 2131100257;
    public static final int _584dp = 2131100258;
    public static final int _585dp = 2131100259;
    public static final int _586dp = 2131100260;
    public static final int _587dp = 2131100261;
    public static final int _588dp = 2131100262;
    public static final int _589dp = 2131100263;
    public static final int _590dp = 2131100266;
    public static final int _591dp = 2131100267;
    public static final int _592dp = 2131100268;
    public static final int _593dp = 2131100269;
    public static final int _594dp = 2131100270;
    public static final int _595dp = 2131100271;
    public static final int _596dp = 2131100272;
    public static final int _597dp = 2131100273;
    public static final int _598dp = 2131100274;
    public static final int _599dp = 2131100275;
    /**
     * The largest dp size. Its 2131100280 comes after _5sp's 2131100279 and _5dp's 2131100278, and
     * just before _60dp's 2131100281.
     */
    public static final int _600dp = 2131100280;

    /**
     * The sp fields draw from the same number range as the dp fields, usually one above the
     * matching dp entry. _1sp's 2131099790 is one above _1dp's 2131099789, and _12sp's 2131099703
     * is one above _12dp's 2131099702. Swapping a dp field for its sp twin therefore changes the
     * number by one in these cases, not by a fixed offset between the groups.
     */
    public static final int _1sp = 2131099790;
    public static final int _2sp = 2131099913;
    public static final int _3sp  = 2131100035;
    public static final int _4sp  = 2131100157;
    public static final int _5sp  = 2131100279;
    public static final int _6sp  = 2131100303;
    public static final int _7sp  = 2131100325;
    public static final int _8sp  = 2131100347;
    public static final int _9sp  = 2131100369;
    public static final int _10sp  = 2131099679;
    public static final int _11sp  = 2131099691;
    public static final int _12sp  = 2131099703;
    public static final int _13sp  = 2131099715;
    public static final int _14sp  = 2131099727;
    public static final int _15sp  = 2131099739;
    public static final int _16sp  = 2131099751;
    public static final int _17sp  = 2131099763;
    public static final int _18sp  = 2131099775;
    public static final int _19sp  = 2131099787;
    /**
     * _20sp's 2131099802 is one above the 2131099801 that the static block gives _20dp, although
     * _20dp has no initializer at its declaration.
     */
    public static final int _20sp  = 2131099802;
    public static final int _21sp  = 2131099814;
    public static final int _22sp  = 2131099826;
    public static final int _23sp  = 2131099838;
    public static final int _24sp  = 2131099850;
    public static final int _25sp  = 2131099862;
    public static final int _26sp  = 2131099874;
    public static final int _27sp  = 2131099886;
    public static final int _28sp  = 2131099898;
    public static final int _29sp  = 2131099910;
    public static final int _30sp  = 2131099925;
    public static final int _31sp  = 2131099937;
    public static final int _32sp  = 2131099949;
    public static final int _33sp  = 2131099961;
    public static final int _34sp  = 2131099973;
    public static final int _35sp  = 2131099985;
    /**
     * _36sp's 2131099997 is one above _36dp's 2131099996, which is set in the static block.
     */
    public static final int _36sp  = 2131099997;
    public static final int _37sp  = 2131100009;
    public static final int _38sp  = 2131100021;
    public static final int _39sp  = 2131100033;
    public static final int _40sp  = 2131100047;
    public static final int _41sp  = 2131100059;
    public static final int _42sp  = 2131100071;
    public static final int _43sp  = 2131100083;
    /**
     * _44sp's 2131100095 pairs with _44dp's 2131100094, another value set in the static block.
     */
    public static final int _44sp  = 2131100095;
    public static final int _45sp  = 2131100107;
    public static final int _46sp  = 2131100119;
    public static final int _47sp  = 2131100131;
    /**
     * _48sp's 2131100143 pairs with _48dp's 2131100142, also set in the static block.
     */
    public static final int _48sp  = 2131100143;
    public static final int _49sp  = 2131100155;
    public static final int _50sp  = 2131100169;
    public static final int _51sp  = 2131100181;
    public static final int _52sp  = 2131100193;
    public static final int _53sp  = 2131100205;
    public static final int _54sp  = 2131100217;
    public static final int _55sp  = 2131100229;
    public static final int _56sp  = 2131100241;
    public static final int _57sp  = 2131100253;
    public static final int _58sp  = 2131100265;
    public static final int _59sp  = 2131100277;
    /**
     * From here the sp value sits between two dp values. _60sp's 2131100282 lies between _60dp's
     * 2131100281 and _61dp's 2131100283.
     */
    public static final int _60sp  = 2131100282;
    public static final int _61sp  = 2131100284;
    public static final int _62sp  = 2131100286;
    public static final int _63sp  = 2131100288;
    public static final int _64sp  = 2131100290;
    public static final int _65sp  = 2131100292;
    public static final int _66sp  = 2131100294;
    public static final int _67sp  = 2131100296;
    public static final int _68sp  = 2131100298;
    public static final int _69sp  = 2131100300;
    public static final int _70sp  = 2131100305;
    public static final int _71sp  = 2131100307;
    public static final int _72sp  = 2131100309;
    public static final int _73sp  = 2131100311;
    public static final int _74sp  = 2131100313;
    public static final int _75sp  = 2131100315;
    public static final int _76sp  = 2131100317;
    public static final int _77sp  = 2131100319;
    public static final int _78sp  = 2131100321;
    public static final int _79sp  = 2131100323;
    public static final int _80sp  = 2131100327;
    public static final int _81sp  = 2131100329;
    public static final int _82sp  = 2131100331;
    public static final int _83sp  = 2131100333;
    public static final int _84sp  = 2131100335;
    public static final int _85sp  = 2131100337;
    public static final int _86sp  = 2131100339;
    public static final int _87sp  = 2131100341;
    public static final int _88sp  = 2131100343;
    public static final int _89sp  = 2131100345;
    public static final int _90sp  = 2131100349;
    public static final int _91sp  = 2131100351;
    public static final int _92sp  = 2131100353;
    public static final int _93sp  = 2131100355;
    public static final int _94sp  = 2131100357;
    public static final int _95sp  = 2131100359;
    public static final int _96sp  = 2131100361;
    public static final int _97sp  = 2131100363;
    public static final int _98sp  = 2131100365;
    public static final int _99sp  = 2131100367;

    /**
     * Declared apart from the other sp fields. Its 2131099668 lies between _100dp's 2131099667 and
     * _101dp's 2131099669, far below _99sp's 2131100367.
     */
    public static final int _100sp  = 2131099668;

    static {
        // The static block runs once, when the class is initialized, and gives each blank final
        // its one permitted assignment. None of these lines reads another field, so their order
        // does not change the results. Removing one, or assigning one of these fields twice, is a
        // compile error. This value 2131099658 sits between _0_55dp's 2131099657 and _0_6dp's
        // 2131099660.
        _0_5dp = 2131099658;
        // 2131099740 fills the slot between _15sp at 2131099739 and _161dp at 2131099741.
        _160dp = 2131099740;
        // 2131099789 falls between _1_5dp's 2131099788 and _1sp's 2131099790.
        _1dp = 2131099789;
        // 2131099801 follows _209dp's 2131099800 and precedes _20sp's 2131099802.
        _20dp = 2131099801;
        // 2131099996 follows _369dp's 2131099995 and precedes _36sp's 2131099997.
        _36dp = 2131099996;
        // 2131100094 follows _449dp's 2131100093 and precedes _44sp's 2131100095.
        _44dp = 2131100094;
        // 2131100142 follows _489dp's 2131100141 and precedes _48sp's 2131100143.
        _48dp = 2131100142;
        // 2131100346 follows _89sp's 2131100345 and precedes _8sp's 2131100347, and the same
        // number is never given to another field in this class.
        _8dp = 2131100346;
    }
}
