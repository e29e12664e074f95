package com.fenvetro.mobtr.api.io;

import com.fenvetro.mobtr.api.MapField;

import java.util.Hashtable;
import unnamed.PositionsGroupEnum;
import unnamed.InstrumentsSearchTypeEnum;
import unnamed.PositionActionEnum;
import unnamed.PositionSide;
import unnamed.ProductStatusEnum;
import unnamed.PushSettingsRequestTypeEnum;
import unnamed.CandlePriceEnum;
import unnamed.InstrumentsFilterEnum;
import unnamed.UserSettingsEnum;
import unnamed.ContactSupportChannelEnum;
import unnamed.ContactSupportSubjectEnum;
import unnamed.AccountMetricEnum;
import unnamed.TimeAndSalesAggregationType;
import unnamed.RestorePasswordType;
import unnamed.WatchlistType;
import unnamed.PushSettingsEnum;
import unnamed.CandleAggregation;
import unnamed.ScaleEvent;
import unnamed.EquityGroup;
import unnamed.ErrorType;
import unnamed.InstrumentTradingStatus;
import unnamed.LanguageEnum;
import unnamed.PlatformEnum;
import unnamed.VendorEnum;
import unnamed.AccountMetricType;
import unnamed.PlatformType;
import unnamed.StakeType;
import unnamed.AlertNotificationType;
import unnamed.AlertStatus;
import unnamed.AlertType;
import unnamed.AlertActionEnum;
import unnamed.ArithmeticOperator;
import unnamed.BooleanOperator;
import unnamed.ComparatorOperator;
import unnamed.MarketField;
import unnamed.OperandTypeEnum;
import unnamed.SignUpModeEnum;
import unnamed.CustodyType;
import unnamed.AgreementAction;
import unnamed.OrderEditorAction;
import unnamed.OrderEntryType;
import unnamed.EventSeverity;
import unnamed.EventType;
import unnamed.AlertEventTypeEnum;
import unnamed.MarginCallEventType;
import unnamed.HeatMapParametersEnum;
import unnamed.InstrumentPropertyEnum;
import unnamed.OptionSideEnum;
import unnamed.IPOBidTypeEnum;
import unnamed.IssueOrderRequestType;
import unnamed.PaymentType;
import unnamed.MoneyTransfersSide;
import unnamed.TransferStatusEnum;
import unnamed.SearchTypeEnum;
import unnamed.NewsRequestType;
import unnamed.NewsSide;
import unnamed.ChainOrderType;
import unnamed.OrdersGroup;
import unnamed.MarketType;
import unnamed.OrderExpirationEnum;
import unnamed.OrderOperationEnum;
import unnamed.OrderSideEnum;
import unnamed.OrderStatusEnum;
import unnamed.OrderTargetEnum;
import unnamed.OrderTypeEnum;
import unnamed.ShortSellType;
import unnamed.StopTypeEnum;
import unnamed.OrderGroupTypeEnum;

/**
 * Holds one int code per instance, set once in the constructor and never changed. The static
 * tables below pair each known class or constant with a two-number entry: a running code and a
 * second number.
 */
public class ProtocolCodes {
    /**
     * Keyed by Class. A Hashtable rejects null keys and values, so a class that resolves to null
     * would throw NullPointerException during static init and fail the whole class.
     */
    private static final Hashtable classCache = new Hashtable<>();
    /**
     * Each field caches one resolved class. Fields start as null, so the first pass through the
     * static block always resolves them. After that, later reads reuse the cached value without
     * resolving again.
     */
    static Class cachedClassA;
    static Class cachedClassB;
    static Class cachedClassC;
    static Class cachedClassD;
    static Class cachedClassE;
    static Class cachedClassF;
    static Class cachedClassG;
    static Class cachedClassH;
    static Class cachedClassI;
    static Class cachedClassJ;
    static Class cachedClassK;
    static Class cachedClassL;
    static Class cachedClassM2;
    static Class cachedClassN;
    static Class cachedClassO;
    static Class cachedClassP;
    static Class cachedClassQ;
    static Class cachedClassR;
    static Class cachedClassS;
    static Class cachedClassT;
    static Class cachedClassU;
    static Class cachedClassV;
    static Class cachedClassW;
    static Class cachedClassX;
    static Class cachedClassY;
    static Class cachedClassZ;
    static Class cachedClassUpperA;
    static Class cachedClassUpperB;
    static Class cachedClassUpperC;
    static Class cachedClassUpperD;
    static Class cachedClassUpperE;
    static Class cachedClassUpperF;
    static Class cachedClassUpperG;
    static Class cachedClassUpperH;
    static Class cachedClassUpperI;
    static Class cachedClassUpperJ;
    static Class cachedClassUpperK;
    static Class cachedClassUpperL;
    static Class cachedClassUpperM;
    static Class cachedClassUpperN;
    static Class cachedClassUpperO;
    static Class cachedClassUpperP;
    static Class cachedClassUpperQ;
    static Class cachedClassUpperR;
    static Class cachedClassUpperS;
    static Class cachedClassUpperT;
    static Class cachedClassUpperU;
    static Class cachedClassUpperV;
    static Class cachedClassUpperW;
    static Class cachedClassUpperX;
    static Class cachedClassUpperY;
    static Class cachedClassUpperZ;
    static Class cachedClassAa;
    static Class cachedClassAb;
    static Class cachedClassAc;
    static Class cachedClassAd;
    static Class cachedClassAe;
    static Class cachedClassAf;
    static Class cachedClassAg;
    static Class cachedClassAh;
    static Class cachedClassAi;
    static Class cachedClassAj;
    static Class cachedClassAk;
    static Class cachedClassAl;
    static Class cachedClassAm;
    static Class cachedClassAn;
    static Class cachedClassAo;
    static Class cachedClassAp;
    static Class cachedClassAq;
    static Class cachedClassAr;
    static Class cachedClassAs;
    static Class cachedClassAt;
    static Class cachedClassAu;
    static Class cachedClassAv;
    static Class cachedClassAw;
    static Class cachedClassAx;
    static Class cachedClassAy;
    static Class cachedClassAz;
    static Class cachedClassAUpperA;
    static Class cachedClassAUpperB;
    static Class cachedClassAUpperC;
    static Class cachedClassAUpperD;
    static Class cachedClassAUpperE;
    static Class cachedClassAUpperF;
    static Class cachedClassAUpperG;
    static Class cachedClassAUpperH;
    static Class cachedClassAUpperI;
    static Class cachedClassAUpperJ;
    static Class cachedClassAUpperK;
    static Class cachedClassAUpperL;
    static Class cachedClassAUpperM;
    static Class cachedClassAUpperN;
    static Class cachedClassAUpperO;
    static Class cachedClassAUpperP;
    static Class cachedClassAUpperQ;
    static Class cachedClassAUpperR;
    static Class cachedClassAUpperS;
    static Class cachedClassAUpperT;
    static Class cachedClassAUpperU;
    static Class cachedClassAUpperV;
    static Class cachedClassAUpperW;
    static Class cachedClassAUpperX;
    static Class cachedClassAUpperY;
    static Class cachedClassAUpperZ;
    static Class cachedClassBa;
    static Class cachedClassBb;
    static Class cachedClassBc;
    static Class cachedClassBd;
    static Class cachedClassBe;
    static Class cachedClassBf;
    static Class cachedClassBg;
    static Class cachedClassBh;
    static Class cachedClassBi;
    static Class cachedClassBj;
    static Class cachedClassBk;
    static Class cachedClassBl;
    static Class cachedClassBm;
    static Class cachedClassBn;
    static Class cachedClassBo;
    static Class cachedClassBp;
    static Class cachedClassBq;
    static Class cachedClassBr;
    static Class cachedClassBs;
    static Class cachedClassBt;
    static Class cachedClassBu;
    static Class cachedClassBv;
    static Class cachedClassBw;
    static Class cachedClassBx;
    static Class cachedClassBy;
    static Class cachedClassBz;
    static Class cachedClassBUpperA;
    static Class cachedClassBUpperB;
    static Class cachedClassBUpperC;
    static Class cachedClassBUpperD;
    static Class cachedClassBUpperE;
    static Class cachedClassBUpperF;
    static Class cachedClassBUpperG;
    static Class cachedClassBUpperH;
    static Class cachedClassBUpperI;
    static Class cachedClassBUpperJ;
    static Class cachedClassBUpperK;
    static Class cachedClassBUpperL;
    static Class cachedClassBUpperM;
    static Class cachedClassBUpperN;
    static Class cachedClassBUpperO;
    static Class cachedClassBUpperP;
    static Class cachedClassBUpperQ;
    static Class cachedClassBUpperR;
    static Class cachedClassBUpperS;
    static Class cachedClassBUpperT;
    static Class cachedClassBUpperU;
    static Class cachedClassBUpperV;
    static Class cachedClassBUpperW;
    static Class cachedClassBUpperX;
    static Class cachedClassBUpperY;
    static Class cachedClassBUpperZ;
    static Class cachedClassCa;
    static Class cachedClassCb;
    static Class cachedClassCc;
    static Class cachedClassCd;
    static Class cachedClassCe;
    static Class cachedClassCf;
    static Class cachedClassCg;
    static Class cachedClassCh;
    static Class cachedClassCi;
    static Class cachedClassCj;
    static Class cachedClassCk;
    static Class cachedClassCl;
    static Class cachedClassCm;
    static Class cachedClassCn;
    static Class cachedClassCo;
    static Class cachedClassCp;
    static Class cachedClassCq;
    static Class cachedClassCr;
    static Class cachedClassCs;
    static Class cachedClassCt;
    static Class cachedClassCu;
    static Class cachedClassCv;
    static Class cachedClassCw;
    static Class cachedClassCx;
    static Class cachedClassCy;
    static Class cachedClassCz;
    static Class cachedClassCUpperA;
    static Class cachedClassCUpperB;
    static Class cachedClassCUpperC;
    static Class cachedClassCUpperD;
    static Class cachedClassCUpperE;
    static Class cachedClassCUpperF;
    static Class cachedClassCUpperG;
    static Class cachedClassCUpperH;
    static Class cachedClassCUpperI;
    static Class cachedClassCUpperJ;
    static Class cachedClassCUpperK;
    static Class cachedClassCUpperL;
    static Class cachedClassCUpperM;
    static Class cachedClassCUpperN;
    static Class cachedClassCUpperO;
    static Class cachedClassCUpperP;
    static Class cachedClassCUpperQ;
    static Class cachedClassCUpperR;
    static Class cachedClassCUpperS;
    static Class cachedClassCUpperT;
    static Class cachedClassCUpperU;
    static Class cachedClassCUpperV;
    static Class cachedClassCUpperW;
    static Class cachedClassCUpperX;
    static Class cachedClassCUpperY;
    static Class cachedClassCUpperZ;
    static Class cachedClassDa;
    static Class cachedClassDb;
    static Class cachedClassDc;
    static Class cachedClassDd;
    static Class cachedClassDe;
    static Class cachedClassDf;
    static Class cachedClassDg;
    static Class cachedClassDh;
    static Class cachedClassDi;
    static Class cachedClassDj;
    static Class cachedClassDk;
    static Class cachedClassDl;
    static Class cachedClassDm;
    static Class cachedClassDn;
    static Class cachedClassDo2;
    static Class cachedClassDp;
    static Class cachedClassDq;
    static Class cachedClassDr;
    static Class cachedClassDs;
    static Class cachedClassDt;
    static Class cachedClassDu;
    static Class cachedClassDv;
    static Class cachedClassDw;
    static Class cachedClassDx;
    static Class cachedClassDy;
    static Class cachedClassDz;
    static Class cachedClassDUpperA;
    static Class cachedClassDUpperB;
    static Class cachedClassDUpperC;
    static Class cachedClassDUpperD;
    static Class cachedClassDUpperE;
    static Class cachedClassDUpperF;
    static Class cachedClassDUpperG;
    static Class cachedClassDUpperH;
    static Class cachedClassDUpperI;
    static Class cachedClassDUpperJ;
    static Class cachedClassDUpperK;
    static Class cachedClassDUpperL;
    static Class cachedClassDUpperM;
    static Class cachedClassDUpperN;
    static Class cachedClassDUpperO;
    static Class cachedClassDUpperP;
    static Class cachedClassDUpperQ;
    static Class cachedClassDUpperR;
    static Class cachedClassDUpperS;
    /**
     * This is the only instance state. It is separate from the static tables and is never checked
     * against them.
     */
    private int code;

    // Each known class, and then each known constant, is mapped to its pair of codes.
    static {
        {
            // Reading the cache field before resolving lets a class that is already set be reused.
            // In the static block this check always passes on first load, because static fields
            // default to null.
            Class cls = cachedClassA;
            if (cls == null) {
                cls = loadClass("ly");
                cachedClassA = cls;
            }
            // First numbers for classes run upward from 1 with no gaps, so each class has a
            // distinct positive code. A new entry keeps that rule only if it takes the next free
            // number, which is 523 after the last entry. The second number never goes down as the
            // list goes on: for example, it stays at 1 through code 66, then becomes 4 at 67 and 6
            // at 68.
            classCache.put(cls, new Pair(1, 1));
        }
        {
            Class cls = cachedClassB;
            if (cls == null) {
                cls = loadClass("lz");
                cachedClassB = cls;
            }
            classCache.put(cls, new Pair(2, 1));
        }
        {
            Class cls = cachedClassC;
            if (cls == null) {
                cls = loadClass("ma");
                cachedClassC = cls;
            }
            classCache.put(cls, new Pair(3, 1));
        }
        {
            Class cls = cachedClassD;
            if (cls == null) {
                cls = loadClass("me");
                cachedClassD = cls;
            }
            classCache.put(cls, new Pair(4, 1));
        }
        {
            Class cls = cachedClassE;
            if (cls == null) {
                cls = loadClass("mf");
                cachedClassE = cls;
            }
            classCache.put(cls, new Pair(5, 1));
        }
        {
            Class cls = cachedClassF;
            if (cls == null) {
                cls = loadClass("mg");
                cachedClassF = cls;
            }
            classCache.put(cls, new Pair(6, 1));
        }
        {
            Class cls = cachedClassG;
            if (cls == null) {
                cls = loadClass("mh");
                cachedClassG = cls;
            }
            classCache.put(cls, new Pair(7, 1));
        }
        {
            Class cls = cachedClassH;
            if (cls == null) {
                cls = loadClass("mi");
                cachedClassH = cls;
            }
            classCache.put(cls, new Pair(8, 1));
        }
        {
            Class cls = cachedClassI;
            if (cls == null) {
                cls = loadClass("mn");
                cachedClassI = cls;
            }
            classCache.put(cls, new Pair(9, 1));
        }
        {
            Class cls = cachedClassJ;
            if (cls == null) {
                cls = loadClass("mo");
                cachedClassJ = cls;
            }
            classCache.put(cls, new Pair(10, 1));
        }
        {
            Class cls = cachedClassK;
            if (cls == null) {
                cls = loadClass("mr");
                cachedClassK = cls;
            }
            classCache.put(cls, new Pair(11, 1));
        }
        {
            Class cls = cachedClassL;
            if (cls == null) {
                cls = loadClass("mt");
                cachedClassL = cls;
            }
            classCache.put(cls, new Pair(12, 1));
        }
        {
            Class cls = cachedClassM2;
            if (cls == null) {
                cls = loadClass("mu");
                cachedClassM2 = cls;
            }
            classCache.put(cls, new Pair(13, 1));
        }
        {
            Class cls = cachedClassN;
            if (cls == null) {
                cls = loadClass("mv");
                cachedClassN = cls;
            }
            classCache.put(cls, new Pair(14, 1));
        }
        {
            Class cls = cachedClassO;
            if (cls == null) {
                cls = loadClass("mw");
                cachedClassO = cls;
            }
            classCache.put(cls, new Pair(15, 1));
        }
        {
            Class cls = cachedClassP;
            if (cls == null) {
                cls = loadClass("my");
                cachedClassP = cls;
            }
            classCache.put(cls, new Pair(16, 1));
        }
        {
            Class cls = cachedClassQ;
            if (cls == null) {
                cls = loadClass("mz");
                cachedClassQ = cls;
            }
            classCache.put(cls, new Pair(17, 1));
        }
        {
            Class cls = cachedClassR;
            if (cls == null) {
                cls = loadClass("na");
                cachedClassR = cls;
            }
            classCache.put(cls, new Pair(18, 1));
        }
        {
            Class cls = cachedClassS;
            if (cls == null) {
                cls = loadClass("nc");
                cachedClassS = cls;
            }
            classCache.put(cls, new Pair(19, 1));
        }
        {
            Class cls = cachedClassT;
            if (cls == null) {
                cls = loadClass("nd");
                cachedClassT = cls;
            }
            classCache.put(cls, new Pair(20, 1));
        }
        {
            Class cls = cachedClassU;
            if (cls == null) {
                cls = loadClass("ne");
                cachedClassU = cls;
            }
            classCache.put(cls, new Pair(21, 1));
        }
        {
            Class cls = cachedClassV;
            if (cls == null) {
                cls = loadClass("nf");
                cachedClassV = cls;
            }
            classCache.put(cls, new Pair(22, 1));
        }
        {
            Class cls = cachedClassW;
            if (cls == null) {
                cls = loadClass("ng");
                cachedClassW = cls;
            }
            classCache.put(cls, new Pair(23, 1));
        }
        {
            Class cls = cachedClassX;
            if (cls == null) {
                cls = loadClass("ni");
                cachedClassX = cls;
            }
            classCache.put(cls, new Pair(24, 1));
        }
        {
            Class cls = cachedClassY;
            if (cls == null) {
                cls = loadClass("nn");
                cachedClassY = cls;
            }
            classCache.put(cls, new Pair(25, 1));
        }
        {
            Class cls = cachedClassZ;
            if (cls == null) {
                cls = loadClass("ye");
                cachedClassZ = cls;
            }
            classCache.put(cls, new Pair(26, 1));
        }
        {
            Class cls = cachedClassUpperA;
            if (cls == null) {
                cls = loadClass("yf");
                cachedClassUpperA = cls;
            }
            classCache.put(cls, new Pair(27, 1));
        }
        {
            Class cls = cachedClassUpperB;
            if (cls == null) {
                cls = loadClass("ym");
                cachedClassUpperB = cls;
            }
            classCache.put(cls, new Pair(28, 1));
        }
        {
            Class cls = cachedClassUpperC;
            if (cls == null) {
                cls = loadClass("yn");
                cachedClassUpperC = cls;
            }
            classCache.put(cls, new Pair(29, 1));
        }
        {
            Class cls = cachedClassUpperD;
            if (cls == null) {
                cls = loadClass("yp");
                cachedClassUpperD = cls;
            }
            classCache.put(cls, new Pair(30, 1));
        }
        {
            Class cls = cachedClassUpperE;
            if (cls == null) {
                cls = loadClass("ys");
                cachedClassUpperE = cls;
            }
            classCache.put(cls, new Pair(31, 1));
        }
        {
            Class cls = cachedClassUpperF;
            if (cls == null) {
                cls = loadClass("yt");
                cachedClassUpperF = cls;
            }
            classCache.put(cls, new Pair(32, 1));
        }
        {
            Class cls = cachedClassUpperG;
            if (cls == null) {
                cls = loadClass("yu");
                cachedClassUpperG = cls;
            }
            classCache.put(cls, new Pair(33, 1));
        }
        {
            Class cls = cachedClassUpperH;
            if (cls == null) {
                cls = loadClass("yv");
                cachedClassUpperH = cls;
            }
            classCache.put(cls, new Pair(34, 1));
        }
        {
            Class cls = cachedClassUpperI;
            if (cls == null) {
                cls = loadClass("yw");
                cachedClassUpperI = cls;
            }
            classCache.put(cls, new Pair(35, 1));
        }
        {
            Class cls = cachedClassUpperJ;
            if (cls == null) {
                cls = loadClass("yy");
                cachedClassUpperJ = cls;
            }
            classCache.put(cls, new Pair(36, 1));
        }
        {
            Class cls = cachedClassUpperK;
            if (cls == null) {
                cls = loadClass("yz");
                cachedClassUpperK = cls;
            }
            classCache.put(cls, new Pair(37, 1));
        }
        {
            Class cls = cachedClassUpperL;
            if (cls == null) {
                cls = loadClass("zb");
                cachedClassUpperL = cls;
            }
            classCache.put(cls, new Pair(38, 1));
        }
        {
            Class cls = cachedClassUpperM;
            if (cls == null) {
                cls = loadClass("zc");
                cachedClassUpperM = cls;
            }
            classCache.put(cls, new Pair(39, 1));
        }
        {
            Class cls = cachedClassUpperN;
            if (cls == null) {
                cls = loadClass("zd");
                cachedClassUpperN = cls;
            }
            classCache.put(cls, new Pair(40, 1));
        }
        {
            Class cls = cachedClassUpperO;
            if (cls == null) {
                cls = loadClass("ze");
                cachedClassUpperO = cls;
            }
            classCache.put(cls, new Pair(41, 1));
        }
        {
            Class cls = cachedClassUpperP;
            if (cls == null) {
                cls = loadClass("zf");
                cachedClassUpperP = cls;
            }
            classCache.put(cls, new Pair(42, 1));
        }
        {
            Class cls = cachedClassUpperQ;
            if (cls == null) {
                cls = loadClass("zg");
                cachedClassUpperQ = cls;
            }
            classCache.put(cls, new Pair(43, 1));
        }
        {
            Class cls = cachedClassUpperR;
            if (cls == null) {
                cls = loadClass("zj");
                cachedClassUpperR = cls;
            }
            classCache.put(cls, new Pair(44, 1));
        }
        {
            Class cls = cachedClassUpperS;
            if (cls == null) {
                cls = loadClass("zk");
                cachedClassUpperS = cls;
            }
            classCache.put(cls, new Pair(45, 1));
        }
        {
            Class cls = cachedClassUpperT;
            if (cls == null) {
                cls = loadClass("aaw");
                cachedClassUpperT = cls;
            }
            classCache.put(cls, new Pair(46, 1));
        }
        {
            Class cls = cachedClassUpperU;
            if (cls == null) {
                cls = loadClass("aax");
                cachedClassUpperU = cls;
            }
            classCache.put(cls, new Pair(47, 1));
        }
        {
            Class cls = cachedClassUpperV;
            if (cls == null) {
                cls = loadClass("aay");
                cachedClassUpperV = cls;
            }
            classCache.put(cls, new Pair(48, 1));
        }
        {
            Class cls = cachedClassUpperW;
            if (cls == null) {
                // These entries name fully qualified classes, while the entries around them use
                // bare names. The lookup key is the resolved Class, so the form of the name
                // matters only to loadClass.
                cls = loadClass("com.fenvetro.mobtr.api.a");
                cachedClassUpperW = cls;
            }
            classCache.put(cls, new Pair(49, 1));
        }
        {
            Class cls = cachedClassUpperX;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.c");
                cachedClassUpperX = cls;
            }
            classCache.put(cls, new Pair(50, 1));
        }
        {
            Class cls = cachedClassUpperY;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.h");
                cachedClassUpperY = cls;
            }
            classCache.put(cls, new Pair(51, 1));
        }
        {
            Class cls = cachedClassUpperZ;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.m");
                cachedClassUpperZ = cls;
            }
            classCache.put(cls, new Pair(52, 1));
        }
        {
            Class cls = cachedClassAa;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.n");
                cachedClassAa = cls;
            }
            classCache.put(cls, new Pair(53, 1));
        }
        {
            Class cls = cachedClassAb;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.o");
                cachedClassAb = cls;
            }
            classCache.put(cls, new Pair(54, 1));
        }
        {
            Class cls = cachedClassAc;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.q");
                cachedClassAc = cls;
            }
            classCache.put(cls, new Pair(55, 1));
        }
        {
            Class cls = cachedClassAd;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.r");
                cachedClassAd = cls;
            }
            classCache.put(cls, new Pair(56, 1));
        }
        {
            Class cls = cachedClassAe;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.u");
                cachedClassAe = cls;
            }
            classCache.put(cls, new Pair(57, 1));
        }
        {
            Class cls = cachedClassAf;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.aa");
                cachedClassAf = cls;
            }
            classCache.put(cls, new Pair(58, 1));
        }
        {
            Class cls = cachedClassAg;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.ab");
                cachedClassAg = cls;
            }
            classCache.put(cls, new Pair(59, 1));
        }
        {
            Class cls = cachedClassAh;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.ad");
                cachedClassAh = cls;
            }
            classCache.put(cls, new Pair(60, 1));
        }
        {
            Class cls = cachedClassAi;
            if (cls == null) {
                cls = loadClass("com.fenvetro.mobtr.api.af");
                cachedClassAi = cls;
            }
            classCache.put(cls, new Pair(61, 1));
        }
        {
            Class cls = cachedClassAj;
            if (cls == null) {
                cls = loadClass("cbj");
                cachedClassAj = cls;
            }
            classCache.put(cls, new Pair(62, 1));
        }
        {
            Class cls = cachedClassAk;
            if (cls == null) {
                cls = loadClass("cbk");
                cachedClassAk = cls;
            }
            classCache.put(cls, new Pair(63, 1));
        }
        {
            Class cls = cachedClassAl;
            if (cls == null) {
                cls = loadClass("cbl");
                cachedClassAl = cls;
            }
            classCache.put(cls, new Pair(64, 1));
        }
        {
            Class cls = cachedClassAm;
            if (cls == null) {
                cls = loadClass("cbm");
                cachedClassAm = cls;
            }
            classCache.put(cls, new Pair(65, 1));
        }
        {
            Class cls = cachedClassAn;
            if (cls == null) {
                cls = loadClass("cbn");
                cachedClassAn = cls;
            }
            classCache.put(cls, new Pair(66, 1));
        }
        {
            Class cls = cachedClassAo;
            if (cls == null) {
                cls = loadClass("aas");
                cachedClassAo = cls;
            }
            // From here the second number starts to step up and shared values group neighbours.
            // Codes 67, 68 and 69–71 take 4, 6 and 7.
            classCache.put(cls, new Pair(67, 4));
        }
        {
            Class cls = cachedClassAp;
            if (cls == null) {
                cls = loadClass("yr");
                cachedClassAp = cls;
            }
            classCache.put(cls, new Pair(68, 6));
        }
        {
            Class cls = cachedClassAq;
            if (cls == null) {
                cls = loadClass("aat");
                cachedClassAq = cls;
            }
            classCache.put(cls, new Pair(69, 7));
        }
        {
            Class cls = cachedClassAr;
            if (cls == null) {
                cls = loadClass("aau");
                cachedClassAr = cls;
            }
            classCache.put(cls, new Pair(70, 7));
        }
        {
            Class cls = cachedClassAs;
            if (cls == null) {
                cls = loadClass("aav");
                cachedClassAs = cls;
            }
            classCache.put(cls, new Pair(71, 7));
        }
        {
            Class cls = cachedClassAt;
            if (cls == null) {
                cls = loadClass("mk");
                cachedClassAt = cls;
            }
            classCache.put(cls, new Pair(72, 8));
        }
        {
            Class cls = cachedClassAu;
            if (cls == null) {
                cls = loadClass("ml");
                cachedClassAu = cls;
            }
            classCache.put(cls, new Pair(73, 8));
        }
        {
            Class cls = cachedClassAv;
            if (cls == null) {
                cls = loadClass("mm");
                cachedClassAv = cls;
            }
            classCache.put(cls, new Pair(74, 8));
        }
        {
            Class cls = cachedClassAw;
            if (cls == null) {
                cls = loadClass("abr");
                cachedClassAw = cls;
            }
            classCache.put(cls, new Pair(75, 10));
        }
        {
            Class cls = cachedClassAx;
            if (cls == null) {
                cls = loadClass("abs");
                cachedClassAx = cls;
            }
            classCache.put(cls, new Pair(76, 10));
        }
        {
            Class cls = cachedClassAy;
            if (cls == null) {
                cls = loadClass("abt");
                cachedClassAy = cls;
            }
            classCache.put(cls, new Pair(77, 10));
        }
        {
            Class cls = cachedClassAz;
            if (cls == null) {
                cls = loadClass("no");
                cachedClassAz = cls;
            }
            classCache.put(cls, new Pair(78, 12));
        }
        {
            Class cls = cachedClassAUpperA;
            if (cls == null) {
                cls = loadClass("np");
                cachedClassAUpperA = cls;
            }
            classCache.put(cls, new Pair(79, 12));
        }
        {
            Class cls = cachedClassAUpperB;
            if (cls == null) {
                cls = loadClass("yq");
                cachedClassAUpperB = cls;
            }
            classCache.put(cls, new Pair(80, 14));
        }
        {
            Class cls = cachedClassAUpperC;
            if (cls == null) {
                cls = loadClass("zh");
                cachedClassAUpperC = cls;
            }
            classCache.put(cls, new Pair(81, 14));
        }
        {
            Class cls = cachedClassAUpperD;
            if (cls == null) {
                cls = loadClass("qy");
                cachedClassAUpperD = cls;
            }
            classCache.put(cls, new Pair(82, 24));
        }
        {
            Class cls = cachedClassAUpperE;
            if (cls == null) {
                cls = loadClass("qz");
                cachedClassAUpperE = cls;
            }
            classCache.put(cls, new Pair(83, 24));
        }
        {
            Class cls = cachedClassAUpperF;
            if (cls == null) {
                cls = loadClass("tl");
                cachedClassAUpperF = cls;
            }
            classCache.put(cls, new Pair(84, 26));
        }
        {
            Class cls = cachedClassAUpperG;
            if (cls == null) {
                cls = loadClass("tm");
                cachedClassAUpperG = cls;
            }
            classCache.put(cls, new Pair(85, 26));
        }
        {
            Class cls = cachedClassAUpperH;
            if (cls == null) {
                cls = loadClass("tn");
                cachedClassAUpperH = cls;
            }
            classCache.put(cls, new Pair(86, 26));
        }
        {
            Class cls = cachedClassAUpperI;
            if (cls == null) {
                cls = loadClass("to");
                cachedClassAUpperI = cls;
            }
            classCache.put(cls, new Pair(87, 26));
        }
        {
            Class cls = cachedClassAUpperJ;
            if (cls == null) {
                cls = loadClass("tp");
                cachedClassAUpperJ = cls;
            }
            classCache.put(cls, new Pair(88, 26));
        }
        {
            Class cls = cachedClassAUpperK;
            if (cls == null) {
                cls = loadClass("tw");
                cachedClassAUpperK = cls;
            }
            classCache.put(cls, new Pair(89, 26));
        }
        {
            Class cls = cachedClassAUpperL;
            if (cls == null) {
                cls = loadClass("abu");
                cachedClassAUpperL = cls;
            }
            classCache.put(cls, new Pair(90, 29));
        }
        {
            Class cls = cachedClassAUpperM;
            if (cls == null) {
                cls = loadClass("abv");
                cachedClassAUpperM = cls;
            }
            classCache.put(cls, new Pair(91, 29));
        }
        {
            Class cls = cachedClassAUpperN;
            if (cls == null) {
                cls = loadClass("acb");
                cachedClassAUpperN = cls;
            }
            classCache.put(cls, new Pair(92, 29));
        }
        {
            Class cls = cachedClassAUpperO;
            if (cls == null) {
                cls = loadClass("aca");
                cachedClassAUpperO = cls;
            }
            classCache.put(cls, new Pair(93, 29));
        }
        {
            Class cls = cachedClassAUpperP;
            if (cls == null) {
                cls = loadClass("abw");
                cachedClassAUpperP = cls;
            }
            classCache.put(cls, new Pair(94, 30));
        }
        {
            Class cls = cachedClassAUpperQ;
            if (cls == null) {
                cls = loadClass("abx");
                cachedClassAUpperQ = cls;
            }
            classCache.put(cls, new Pair(95, 30));
        }
        {
            Class cls = cachedClassAUpperR;
            if (cls == null) {
                cls = loadClass("pd");
                cachedClassAUpperR = cls;
            }
            classCache.put(cls, new Pair(96, 31));
        }
        {
            Class cls = cachedClassAUpperS;
            if (cls == null) {
                cls = loadClass("pe");
                cachedClassAUpperS = cls;
            }
            classCache.put(cls, new Pair(97, 31));
        }
        {
            Class cls = cachedClassAUpperT;
            if (cls == null) {
                cls = loadClass("pf");
                cachedClassAUpperT = cls;
            }
            classCache.put(cls, new Pair(98, 31));
        }
        {
            Class cls = cachedClassAUpperU;
            if (cls == null) {
                cls = loadClass("pi");
                cachedClassAUpperU = cls;
            }
            classCache.put(cls, new Pair(99, 31));
        }
        {
            Class cls = cachedClassAUpperV;
            if (cls == null) {
                cls = loadClass("pj");
                cachedClassAUpperV = cls;
            }
            classCache.put(cls, new Pair(100, 31));
        }
        {
            Class cls = cachedClassAUpperW;
            if (cls == null) {
                cls = loadClass("pl");
                cachedClassAUpperW = cls;
            }
            classCache.put(cls, new Pair(101, 31));
        }
        {
            Class cls = cachedClassAUpperX;
            if (cls == null) {
                cls = loadClass("pn");
                cachedClassAUpperX = cls;
            }
            classCache.put(cls, new Pair(102, 31));
        }
        {
            Class cls = cachedClassAUpperY;
            if (cls == null) {
                cls = loadClass("ado");
                cachedClassAUpperY = cls;
            }
            classCache.put(cls, new Pair(103, 33));
        }
        {
            Class cls = cachedClassAUpperZ;
            if (cls == null) {
                cls = loadClass("adr");
                cachedClassAUpperZ = cls;
            }
            classCache.put(cls, new Pair(104, 33));
        }
        {
            Class cls = cachedClassBa;
            if (cls == null) {
                cls = loadClass("ads");
                cachedClassBa = cls;
            }
            classCache.put(cls, new Pair(105, 33));
        }
        {
            Class cls = cachedClassBb;
            if (cls == null) {
                cls = loadClass("adt");
                cachedClassBb = cls;
            }
            classCache.put(cls, new Pair(106, 33));
        }
        {
            Class cls = cachedClassBc;
            if (cls == null) {
                cls = loadClass("adm");
                cachedClassBc = cls;
            }
            classCache.put(cls, new Pair(107, 34));
        }
        {
            Class cls = cachedClassBd;
            if (cls == null) {
                cls = loadClass("adn");
                cachedClassBd = cls;
            }
            classCache.put(cls, new Pair(108, 34));
        }
        {
            Class cls = cachedClassBe;
            if (cls == null) {
                cls = loadClass("adp");
                cachedClassBe = cls;
            }
            classCache.put(cls, new Pair(109, 34));
        }
        {
            Class cls = cachedClassBf;
            if (cls == null) {
                cls = loadClass("adq");
                cachedClassBf = cls;
            }
            classCache.put(cls, new Pair(110, 34));
        }
        {
            Class cls = cachedClassBg;
            if (cls == null) {
                cls = loadClass("zl");
                cachedClassBg = cls;
            }
            classCache.put(cls, new Pair(111, 35));
        }
        {
            Class cls = cachedClassBh;
            if (cls == null) {
                cls = loadClass("yh");
                cachedClassBh = cls;
            }
            classCache.put(cls, new Pair(112, 36));
        }
        {
            Class cls = cachedClassBi;
            if (cls == null) {
                cls = loadClass("zm");
                cachedClassBi = cls;
            }
            classCache.put(cls, new Pair(113, 36));
        }
        {
            Class cls = cachedClassBj;
            if (cls == null) {
                cls = loadClass("zn");
                cachedClassBj = cls;
            }
            classCache.put(cls, new Pair(114, 36));
        }
        {
            Class cls = cachedClassBk;
            if (cls == null) {
                cls = loadClass("zo");
                cachedClassBk = cls;
            }
            classCache.put(cls, new Pair(115, 36));
        }
        {
            Class cls = cachedClassBl;
            if (cls == null) {
                cls = loadClass("aah");
                cachedClassBl = cls;
            }
            classCache.put(cls, new Pair(116, 36));
        }
        {
            Class cls = cachedClassBm;
            if (cls == null) {
                cls = loadClass("za");
                cachedClassBm = cls;
            }
            classCache.put(cls, new Pair(117, 37));
        }
        {
            Class cls = cachedClassBn;
            if (cls == null) {
                cls = loadClass("mp");
                cachedClassBn = cls;
            }
            classCache.put(cls, new Pair(118, 38));
        }
        {
            Class cls = cachedClassBo;
            if (cls == null) {
                cls = loadClass("mq");
                cachedClassBo = cls;
            }
            classCache.put(cls, new Pair(119, 38));
        }
        {
            Class cls = cachedClassBp;
            if (cls == null) {
                cls = loadClass("rg");
                cachedClassBp = cls;
            }
            classCache.put(cls, new Pair(120, 39));
        }
        {
            Class cls = cachedClassBq;
            if (cls == null) {
                cls = loadClass("rh");
                cachedClassBq = cls;
            }
            classCache.put(cls, new Pair(121, 39));
        }
        {
            Class cls = cachedClassBr;
            if (cls == null) {
                cls = loadClass("ri");
                cachedClassBr = cls;
            }
            classCache.put(cls, new Pair(122, 39));
        }
        {
            Class cls = cachedClassBs;
            if (cls == null) {
                cls = loadClass("rj");
                cachedClassBs = cls;
            }
            classCache.put(cls, new Pair(123, 39));
        }
        {
            Class cls = cachedClassBt;
            if (cls == null) {
                cls = loadClass("rk");
                cachedClassBt = cls;
            }
            classCache.put(cls, new Pair(124, 39));
        }
        {
            Class cls = cachedClassBu;
            if (cls == null) {
                cls = loadClass("rl");
                cachedClassBu = cls;
            }
            classCache.put(cls, new Pair(125, 39));
        }
        {
            Class cls = cachedClassBv;
            if (cls == null) {
                cls = loadClass("rm");
                cachedClassBv = cls;
            }
            classCache.put(cls, new Pair(126, 39));
        }
        {
            Class cls = cachedClassBw;
            if (cls == null) {
                cls = loadClass("rq");
                cachedClassBw = cls;
            }
            classCache.put(cls, new Pair(127, 39));
        }
        {
            Class cls = cachedClassBx;
            if (cls == null) {
                cls = loadClass("rr");
                cachedClassBx = cls;
            }
            classCache.put(cls, new Pair(128, 39));
        }
        {
            Class cls = cachedClassBy;
            if (cls == null) {
                cls = loadClass("sd");
                cachedClassBy = cls;
            }
            classCache.put(cls, new Pair(129, 39));
        }
        {
            Class cls = cachedClassBz;
            if (cls == null) {
                cls = loadClass("sh");
                cachedClassBz = cls;
            }
            classCache.put(cls, new Pair(130, 39));
        }
        {
            Class cls = cachedClassBUpperA;
            if (cls == null) {
                cls = loadClass("si");
                cachedClassBUpperA = cls;
            }
            classCache.put(cls, new Pair(131, 39));
        }
        {
            Class cls = cachedClassBUpperB;
            if (cls == null) {
                cls = loadClass("sj");
                cachedClassBUpperB = cls;
            }
            classCache.put(cls, new Pair(132, 39));
        }
        {
            Class cls = cachedClassBUpperC;
            if (cls == null) {
                cls = loadClass("sm");
                cachedClassBUpperC = cls;
            }
            classCache.put(cls, new Pair(133, 39));
        }
        {
            Class cls = cachedClassBUpperD;
            if (cls == null) {
                cls = loadClass("so");
                cachedClassBUpperD = cls;
            }
            classCache.put(cls, new Pair(134, 39));
        }
        {
            Class cls = cachedClassBUpperE;
            if (cls == null) {
                cls = loadClass("sp");
                cachedClassBUpperE = cls;
            }
            classCache.put(cls, new Pair(135, 39));
        }
        {
            Class cls = cachedClassBUpperF;
            if (cls == null) {
                cls = loadClass("sq");
                cachedClassBUpperF = cls;
            }
            classCache.put(cls, new Pair(136, 39));
        }
        {
            Class cls = cachedClassBUpperG;
            if (cls == null) {
                cls = loadClass("sr");
                cachedClassBUpperG = cls;
            }
            classCache.put(cls, new Pair(137, 39));
        }
        {
            Class cls = cachedClassBUpperH;
            if (cls == null) {
                cls = loadClass("ss");
                cachedClassBUpperH = cls;
            }
            classCache.put(cls, new Pair(138, 39));
        }
        {
            Class cls = cachedClassBUpperI;
            if (cls == null) {
                cls = loadClass("su");
                cachedClassBUpperI = cls;
            }
            classCache.put(cls, new Pair(139, 39));
        }
        {
            Class cls = cachedClassBUpperJ;
            if (cls == null) {
                cls = loadClass("sy");
                cachedClassBUpperJ = cls;
            }
            classCache.put(cls, new Pair(140, 39));
        }
        {
            Class cls = cachedClassBUpperK;
            if (cls == null) {
                cls = loadClass("sz");
                cachedClassBUpperK = cls;
            }
            classCache.put(cls, new Pair(141, 39));
        }
        {
            Class cls = cachedClassBUpperL;
            if (cls == null) {
                cls = loadClass("ta");
                cachedClassBUpperL = cls;
            }
            classCache.put(cls, new Pair(142, 39));
        }
        {
            Class cls = cachedClassBUpperM;
            if (cls == null) {
                cls = loadClass("te");
                cachedClassBUpperM = cls;
            }
            classCache.put(cls, new Pair(143, 39));
        }
        {
            Class cls = cachedClassBUpperN;
            if (cls == null) {
                cls = loadClass("tg");
                cachedClassBUpperN = cls;
            }
            classCache.put(cls, new Pair(144, 39));
        }
        {
            Class cls = cachedClassBUpperO;
            if (cls == null) {
                cls = loadClass("th");
                cachedClassBUpperO = cls;
            }
            classCache.put(cls, new Pair(145, 39));
        }
        {
            Class cls = cachedClassBUpperP;
            if (cls == null) {
                cls = loadClass("ti");
                cachedClassBUpperP = cls;
            }
            classCache.put(cls, new Pair(146, 39));
        }
        {
            Class cls = cachedClassBUpperQ;
            if (cls == null) {
                cls = loadClass("tj");
                cachedClassBUpperQ = cls;
            }
            classCache.put(cls, new Pair(147, 39));
        }
        {
            Class cls = cachedClassBUpperR;
            if (cls == null) {
                cls = loadClass("tk");
                cachedClassBUpperR = cls;
            }
            classCache.put(cls, new Pair(148, 39));
        }
        {
            Class cls = cachedClassBUpperS;
            if (cls == null) {
                cls = loadClass("sn");
                cachedClassBUpperS = cls;
            }
            // The second number jumps from 39 to 45 here. The second numbers do not have to be
            // consecutive, only non-decreasing.
            classCache.put(cls, new Pair(149, 45));
        }
        {
            Class cls = cachedClassBUpperT;
            if (cls == null) {
                cls = loadClass("tf");
                cachedClassBUpperT = cls;
            }
            classCache.put(cls, new Pair(150, 45));
        }
        {
            Class cls = cachedClassBUpperU;
            if (cls == null) {
                cls = loadClass("abb");
                cachedClassBUpperU = cls;
            }
            classCache.put(cls, new Pair(151, 46));
        }
        {
            Class cls = cachedClassBUpperV;
            if (cls == null) {
                cls = loadClass("abc");
                cachedClassBUpperV = cls;
            }
            classCache.put(cls, new Pair(152, 46));
        }
        {
            Class cls = cachedClassBUpperW;
            if (cls == null) {
                cls = loadClass("abd");
                cachedClassBUpperW = cls;
            }
            classCache.put(cls, new Pair(153, 46));
        }
        {
            Class cls = cachedClassBUpperX;
            if (cls == null) {
                cls = loadClass("mj");
                cachedClassBUpperX = cls;
            }
            classCache.put(cls, new Pair(154, 48));
        }
        {
            Class cls = cachedClassBUpperY;
            if (cls == null) {
                cls = loadClass("uc");
                cachedClassBUpperY = cls;
            }
            classCache.put(cls, new Pair(155, 49));
        }
        {
            Class cls = cachedClassBUpperZ;
            if (cls == null) {
                cls = loadClass("ue");
                cachedClassBUpperZ = cls;
            }
            classCache.put(cls, new Pair(156, 49));
        }
        {
            Class cls = cachedClassCa;
            if (cls == null) {
                cls = loadClass("uf");
                cachedClassCa = cls;
            }
            classCache.put(cls, new Pair(157, 49));
        }
        {
            Class cls = cachedClassCb;
            if (cls == null) {
                cls = loadClass("ug");
                cachedClassCb = cls;
            }
            classCache.put(cls, new Pair(158, 49));
        }
        {
            Class cls = cachedClassCc;
            if (cls == null) {
                cls = loadClass("uh");
                cachedClassCc = cls;
            }
            classCache.put(cls, new Pair(159, 49));
        }
        {
            Class cls = cachedClassCd;
            if (cls == null) {
                cls = loadClass("ud");
                cachedClassCd = cls;
            }
            classCache.put(cls, new Pair(160, 50));
        }
        {
            Class cls = cachedClassCe;
            if (cls == null) {
                cls = loadClass("vw");
                cachedClassCe = cls;
            }
            classCache.put(cls, new Pair(161, 51));
        }
        {
            Class cls = cachedClassCf;
            if (cls == null) {
                cls = loadClass("vx");
                cachedClassCf = cls;
            }
            classCache.put(cls, new Pair(162, 51));
        }
        {
            Class cls = cachedClassCg;
            if (cls == null) {
                cls = loadClass("vy");
                cachedClassCg = cls;
            }
            classCache.put(cls, new Pair(163, 51));
        }
        {
            Class cls = cachedClassCh;
            if (cls == null) {
                cls = loadClass("vz");
                cachedClassCh = cls;
            }
            classCache.put(cls, new Pair(164, 51));
        }
        {
            Class cls = cachedClassCi;
            if (cls == null) {
                cls = loadClass("wa");
                cachedClassCi = cls;
            }
            classCache.put(cls, new Pair(165, 51));
        }
        {
            Class cls = cachedClassCj;
            if (cls == null) {
                cls = loadClass("zp");
                cachedClassCj = cls;
            }
            classCache.put(cls, new Pair(166, 53));
        }
        {
            Class cls = cachedClassCk;
            if (cls == null) {
                cls = loadClass("zq");
                cachedClassCk = cls;
            }
            classCache.put(cls, new Pair(167, 53));
        }
        {
            Class cls = cachedClassCl;
            if (cls == null) {
                cls = loadClass("zr");
                cachedClassCl = cls;
            }
            classCache.put(cls, new Pair(168, 53));
        }
        {
            Class cls = cachedClassCm;
            if (cls == null) {
                cls = loadClass("zs");
                cachedClassCm = cls;
            }
            classCache.put(cls, new Pair(169, 53));
        }
        {
            Class cls = cachedClassCn;
            if (cls == null) {
                cls = loadClass("zt");
                cachedClassCn = cls;
            }
            classCache.put(cls, new Pair(170, 53));
        }
        {
            Class cls = cachedClassCo;
            if (cls == null) {
                cls = loadClass("zu");
                cachedClassCo = cls;
            }
            classCache.put(cls, new Pair(171, 53));
        }
        {
            Class cls = cachedClassCp;
            if (cls == null) {
                cls = loadClass("zv");
                cachedClassCp = cls;
            }
            classCache.put(cls, new Pair(172, 53));
        }
        {
            Class cls = cachedClassCq;
            if (cls == null) {
                cls = loadClass("zw");
                cachedClassCq = cls;
            }
            classCache.put(cls, new Pair(173, 53));
        }
        {
            Class cls = cachedClassCr;
            if (cls == null) {
                cls = loadClass("mx");
                cachedClassCr = cls;
            }
            classCache.put(cls, new Pair(174, 56));
        }
        {
            Class cls = cachedClassCs;
            if (cls == null) {
                cls = loadClass("aad");
                cachedClassCs = cls;
            }
            classCache.put(cls, new Pair(175, 56));
        }
        {
            Class cls = cachedClassCt;
            if (cls == null) {
                cls = loadClass("aag");
                cachedClassCt = cls;
            }
            classCache.put(cls, new Pair(176, 56));
        }
        {
            Class cls = cachedClassCu;
            if (cls == null) {
                cls = loadClass("ro");
                cachedClassCu = cls;
            }
            classCache.put(cls, new Pair(177, 57));
        }
        {
            Class cls = cachedClassCv;
            if (cls == null) {
                cls = loadClass("rp");
                cachedClassCv = cls;
            }
            classCache.put(cls, new Pair(178, 57));
        }
        {
            Class cls = cachedClassCw;
            if (cls == null) {
                cls = loadClass("sg");
                cachedClassCw = cls;
            }
            classCache.put(cls, new Pair(179, 57));
        }
        {
            Class cls = cachedClassCx;
            if (cls == null) {
                cls = loadClass("sx");
                cachedClassCx = cls;
            }
            classCache.put(cls, new Pair(180, 57));
        }
        {
            Class cls = cachedClassCy;
            if (cls == null) {
                cls = loadClass("sf");
                cachedClassCy = cls;
            }
            classCache.put(cls, new Pair(181, 59));
        }
        {
            Class cls = cachedClassCz;
            if (cls == null) {
                cls = loadClass("sw");
                cachedClassCz = cls;
            }
            classCache.put(cls, new Pair(182, 59));
        }
        {
            Class cls = cachedClassCUpperA;
            if (cls == null) {
                cls = loadClass("adc");
                cachedClassCUpperA = cls;
            }
            classCache.put(cls, new Pair(183, 63));
        }
        {
            Class cls = cachedClassCUpperB;
            if (cls == null) {
                cls = loadClass("add");
                cachedClassCUpperB = cls;
            }
            classCache.put(cls, new Pair(184, 63));
        }
        {
            Class cls = cachedClassCUpperC;
            if (cls == null) {
                cls = loadClass("ade");
                cachedClassCUpperC = cls;
            }
            classCache.put(cls, new Pair(185, 63));
        }
        {
            Class cls = cachedClassCUpperD;
            if (cls == null) {
                cls = loadClass("adf");
                cachedClassCUpperD = cls;
            }
            classCache.put(cls, new Pair(186, 63));
        }
        {
            Class cls = cachedClassCUpperE;
            if (cls == null) {
                cls = loadClass("adg");
                cachedClassCUpperE = cls;
            }
            classCache.put(cls, new Pair(187, 63));
        }
        {
            Class cls = cachedClassCUpperF;
            if (cls == null) {
                cls = loadClass("tu");
                cachedClassCUpperF = cls;
            }
            classCache.put(cls, new Pair(188, 64));
        }
        {
            Class cls = cachedClassCUpperG;
            if (cls == null) {
                cls = loadClass("tv");
                cachedClassCUpperG = cls;
            }
            classCache.put(cls, new Pair(189, 64));
        }
        {
            Class cls = cachedClassCUpperH;
            if (cls == null) {
                cls = loadClass("aby");
                cachedClassCUpperH = cls;
            }
            classCache.put(cls, new Pair(190, 64));
        }
        {
            Class cls = cachedClassCUpperI;
            if (cls == null) {
                cls = loadClass("abz");
                cachedClassCUpperI = cls;
            }
            classCache.put(cls, new Pair(191, 64));
        }
        {
            Class cls = cachedClassCUpperJ;
            if (cls == null) {
                cls = loadClass("mb");
                cachedClassCUpperJ = cls;
            }
            classCache.put(cls, new Pair(192, 66));
        }
        {
            Class cls = cachedClassCUpperK;
            if (cls == null) {
                cls = loadClass("nl");
                cachedClassCUpperK = cls;
            }
            classCache.put(cls, new Pair(193, 66));
        }
        {
            Class cls = cachedClassCUpperL;
            if (cls == null) {
                cls = loadClass("nq");
                cachedClassCUpperL = cls;
            }
            classCache.put(cls, new Pair(194, 66));
        }
        {
            Class cls = cachedClassCUpperM;
            if (cls == null) {
                cls = loadClass("nt");
                cachedClassCUpperM = cls;
            }
            classCache.put(cls, new Pair(195, 66));
        }
        {
            Class cls = cachedClassCUpperN;
            if (cls == null) {
                cls = loadClass("ox");
                cachedClassCUpperN = cls;
            }
            classCache.put(cls, new Pair(196, 66));
        }
        {
            Class cls = cachedClassCUpperO;
            if (cls == null) {
                cls = loadClass("oy");
                cachedClassCUpperO = cls;
            }
            classCache.put(cls, new Pair(197, 66));
        }
        {
            Class cls = cachedClassCUpperP;
            if (cls == null) {
                cls = loadClass("oz");
                cachedClassCUpperP = cls;
            }
            classCache.put(cls, new Pair(198, 66));
        }
        {
            Class cls = cachedClassCUpperQ;
            if (cls == null) {
                cls = loadClass("pa");
                cachedClassCUpperQ = cls;
            }
            classCache.put(cls, new Pair(199, 66));
        }
        {
            Class cls = cachedClassCUpperR;
            if (cls == null) {
                cls = loadClass("re");
                cachedClassCUpperR = cls;
            }
            classCache.put(cls, new Pair(200, 66));
        }
        {
            Class cls = cachedClassCUpperS;
            if (cls == null) {
                cls = loadClass("rf");
                cachedClassCUpperS = cls;
            }
            classCache.put(cls, new Pair(201, 66));
        }
        {
            Class cls = cachedClassCUpperT;
            if (cls == null) {
                cls = loadClass("sl");
                cachedClassCUpperT = cls;
            }
            classCache.put(cls, new Pair(202, 66));
        }
        {
            Class cls = cachedClassCUpperU;
            if (cls == null) {
                cls = loadClass("td");
                cachedClassCUpperU = cls;
            }
            classCache.put(cls, new Pair(203, 66));
        }
        {
            Class cls = cachedClassCUpperV;
            if (cls == null) {
                cls = loadClass("ui");
                cachedClassCUpperV = cls;
            }
            classCache.put(cls, new Pair(204, 66));
        }
        {
            Class cls = cachedClassCUpperW;
            if (cls == null) {
                cls = loadClass("uj");
                cachedClassCUpperW = cls;
            }
            classCache.put(cls, new Pair(205, 66));
        }
        {
            Class cls = cachedClassCUpperX;
            if (cls == null) {
                cls = loadClass("uk");
                cachedClassCUpperX = cls;
            }
            classCache.put(cls, new Pair(206, 66));
        }
        {
            Class cls = cachedClassCUpperY;
            if (cls == null) {
                cls = loadClass("ul");
                cachedClassCUpperY = cls;
            }
            classCache.put(cls, new Pair(207, 66));
        }
        {
            Class cls = cachedClassCUpperZ;
            if (cls == null) {
                cls = loadClass("um");
                cachedClassCUpperZ = cls;
            }
            classCache.put(cls, new Pair(208, 66));
        }
        {
            Class cls = cachedClassDa;
            if (cls == null) {
                cls = loadClass("un");
                cachedClassDa = cls;
            }
            classCache.put(cls, new Pair(209, 66));
        }
        {
            Class cls = cachedClassDb;
            if (cls == null) {
                cls = loadClass("uo");
                cachedClassDb = cls;
            }
            classCache.put(cls, new Pair(210, 66));
        }
        {
            Class cls = cachedClassDc;
            if (cls == null) {
                cls = loadClass("wb");
                cachedClassDc = cls;
            }
            classCache.put(cls, new Pair(211, 66));
        }
        {
            Class cls = cachedClassDd;
            if (cls == null) {
                cls = loadClass("wh");
                cachedClassDd = cls;
            }
            classCache.put(cls, new Pair(212, 66));
        }
        {
            Class cls = cachedClassDe;
            if (cls == null) {
                cls = loadClass("wi");
                cachedClassDe = cls;
            }
            classCache.put(cls, new Pair(213, 66));
        }
        {
            Class cls = cachedClassDf;
            if (cls == null) {
                cls = loadClass("yi");
                cachedClassDf = cls;
            }
            classCache.put(cls, new Pair(214, 66));
        }
        {
            Class cls = cachedClassDg;
            if (cls == null) {
                cls = loadClass("yj");
                cachedClassDg = cls;
            }
            classCache.put(cls, new Pair(215, 66));
        }
        {
            Class cls = cachedClassDh;
            if (cls == null) {
                cls = loadClass("yk");
                cachedClassDh = cls;
            }
            classCache.put(cls, new Pair(216, 66));
        }
        {
            Class cls = cachedClassDi;
            if (cls == null) {
                cls = loadClass("yl");
                cachedClassDi = cls;
            }
            classCache.put(cls, new Pair(217, 66));
        }
        {
            Class cls = cachedClassDj;
            if (cls == null) {
                cls = loadClass("yo");
                cachedClassDj = cls;
            }
            classCache.put(cls, new Pair(218, 66));
        }
        {
            Class cls = cachedClassDk;
            if (cls == null) {
                cls = loadClass("aal");
                cachedClassDk = cls;
            }
            classCache.put(cls, new Pair(219, 66));
        }
        {
            Class cls = cachedClassDl;
            if (cls == null) {
                cls = loadClass("aam");
                cachedClassDl = cls;
            }
            classCache.put(cls, new Pair(220, 66));
        }
        {
            Class cls = cachedClassDm;
            if (cls == null) {
                cls = loadClass("aan");
                cachedClassDm = cls;
            }
            classCache.put(cls, new Pair(221, 66));
        }
        {
            Class cls = cachedClassDn;
            if (cls == null) {
                cls = loadClass("aao");
                cachedClassDn = cls;
            }
            classCache.put(cls, new Pair(222, 66));
        }
        {
            Class cls = cachedClassDo2;
            if (cls == null) {
                cls = loadClass("aap");
                cachedClassDo2 = cls;
            }
            classCache.put(cls, new Pair(223, 66));
        }
        {
            Class cls = cachedClassDp;
            if (cls == null) {
                cls = loadClass("aar");
                cachedClassDp = cls;
            }
            classCache.put(cls, new Pair(224, 66));
        }
        {
            Class cls = cachedClassDq;
            if (cls == null) {
                cls = loadClass("aaz");
                cachedClassDq = cls;
            }
            classCache.put(cls, new Pair(225, 66));
        }
        {
            Class cls = cachedClassDr;
            if (cls == null) {
                cls = loadClass("aba");
                cachedClassDr = cls;
            }
            classCache.put(cls, new Pair(226, 66));
        }
        {
            Class cls = cachedClassDs;
            if (cls == null) {
                cls = loadClass("abp");
                cachedClassDs = cls;
            }
            classCache.put(cls, new Pair(227, 66));
        }
        {
            Class cls = cachedClassDt;
            if (cls == null) {
                cls = loadClass("afg");
                cachedClassDt = cls;
            }
            classCache.put(cls, new Pair(228, 66));
        }
        {
            Class cls = cachedClassDu;
            if (cls == null) {
                cls = loadClass("afh");
                cachedClassDu = cls;
            }
            classCache.put(cls, new Pair(229, 66));
        }
        {
            Class cls = cachedClassDv;
            if (cls == null) {
                cls = loadClass("afl");
                cachedClassDv = cls;
            }
            classCache.put(cls, new Pair(230, 66));
        }
        {
            Class cls = cachedClassDw;
            if (cls == null) {
                cls = loadClass("afm");
                cachedClassDw = cls;
            }
            classCache.put(cls, new Pair(231, 66));
        }
        {
            Class cls = cachedClassDx;
            if (cls == null) {
                cls = loadClass("afo");
                cachedClassDx = cls;
            }
            classCache.put(cls, new Pair(232, 66));
        }
        {
            Class cls = cachedClassDy;
            if (cls == null) {
                cls = loadClass("nb");
                cachedClassDy = cls;
            }
            classCache.put(cls, new Pair(233, 67));
        }
        {
            Class cls = cachedClassDz;
            if (cls == null) {
                cls = loadClass("nj");
                cachedClassDz = cls;
            }
            classCache.put(cls, new Pair(234, 67));
        }
        {
            Class cls = cachedClassDUpperA;
            if (cls == null) {
                cls = loadClass("nk");
                cachedClassDUpperA = cls;
            }
            classCache.put(cls, new Pair(235, 67));
        }
        {
            Class cls = cachedClassDUpperB;
            if (cls == null) {
                cls = loadClass("oa");
                cachedClassDUpperB = cls;
            }
            classCache.put(cls, new Pair(236, 67));
        }
        {
            Class cls = cachedClassDUpperC;
            if (cls == null) {
                cls = loadClass("ob");
                cachedClassDUpperC = cls;
            }
            classCache.put(cls, new Pair(237, 67));
        }
        {
            Class cls = cachedClassDUpperD;
            if (cls == null) {
                cls = loadClass("oc");
                cachedClassDUpperD = cls;
            }
            classCache.put(cls, new Pair(238, 67));
        }
        {
            Class cls = cachedClassDUpperE;
            if (cls == null) {
                cls = loadClass("od");
                cachedClassDUpperE = cls;
            }
            classCache.put(cls, new Pair(239, 67));
        }
        {
            Class cls = cachedClassDUpperF;
            if (cls == null) {
                cls = loadClass("oe");
                cachedClassDUpperF = cls;
            }
            classCache.put(cls, new Pair(240, 67));
        }
        {
            Class cls = cachedClassDUpperG;
            if (cls == null) {
                cls = loadClass("of");
                cachedClassDUpperG = cls;
            }
            classCache.put(cls, new Pair(241, 67));
        }
        {
            Class cls = cachedClassDUpperH;
            if (cls == null) {
                cls = loadClass("og");
                cachedClassDUpperH = cls;
            }
            classCache.put(cls, new Pair(242, 67));
        }
        {
            Class cls = cachedClassDUpperI;
            if (cls == null) {
                cls = loadClass("oh");
                cachedClassDUpperI = cls;
            }
            classCache.put(cls, new Pair(243, 67));
        }
        {
            Class cls = cachedClassDUpperJ;
            if (cls == null) {
                cls = loadClass("oi");
                cachedClassDUpperJ = cls;
            }
            classCache.put(cls, new Pair(244, 67));
        }
        {
            Class cls = cachedClassDUpperK;
            if (cls == null) {
                cls = loadClass("oj");
                cachedClassDUpperK = cls;
            }
            classCache.put(cls, new Pair(245, 67));
        }
        {
            Class cls = cachedClassDUpperL;
            if (cls == null) {
                cls = loadClass("ol");
                cachedClassDUpperL = cls;
            }
            classCache.put(cls, new Pair(246, 67));
        }
        {
            Class cls = cachedClassDUpperM;
            if (cls == null) {
                cls = loadClass("om");
                cachedClassDUpperM = cls;
            }
            classCache.put(cls, new Pair(247, 67));
        }
        {
            Class cls = cachedClassDUpperN;
            if (cls == null) {
                cls = loadClass("oo");
                cachedClassDUpperN = cls;
            }
            classCache.put(cls, new Pair(248, 67));
        }
        {
            Class cls = cachedClassDUpperO;
            if (cls == null) {
                cls = loadClass("op");
                cachedClassDUpperO = cls;
            }
            classCache.put(cls, new Pair(249, 67));
        }
        {
            Class cls = cachedClassDUpperP;
            if (cls == null) {
                cls = loadClass("oq");
                cachedClassDUpperP = cls;
            }
            classCache.put(cls, new Pair(250, 67));
        }
        {
            Class cls = cachedClassDUpperQ;
            if (cls == null) {
                cls = loadClass("or");
                cachedClassDUpperQ = cls;
            }
            classCache.put(cls, new Pair(251, 67));
        }
        {
            Class cls = cachedClassDUpperR;
            if (cls == null) {
                cls = loadClass("os");
                cachedClassDUpperR = cls;
            }
            classCache.put(cls, new Pair(252, 67));
        }
        {
            Class cls = cachedClassDUpperS;
            if (cls == null) {
                cls = loadClass("ot");
                cachedClassDUpperS = cls;
            }
            classCache.put(cls, new Pair(253, 67));
        }
        {
            Class cls = cachedClassDUpperT;
            if (cls == null) {
                cls = loadClass("ou");
                cachedClassDUpperT = cls;
            }
            classCache.put(cls, new Pair(254, 67));
        }
        {
            Class cls = cachedClassDUpperU;
            if (cls == null) {
                cls = loadClass("ov");
                cachedClassDUpperU = cls;
            }
            classCache.put(cls, new Pair(255, 67));
        }
        {
            Class cls = cachedClassDUpperV;
            if (cls == null) {
                cls = loadClass("ow");
                cachedClassDUpperV = cls;
            }
            classCache.put(cls, new Pair(256, 67));
        }
        {
            Class cls = cachedClassDUpperW;
            if (cls == null) {
                cls = loadClass("aaq");
                cachedClassDUpperW = cls;
            }
            classCache.put(cls, new Pair(257, 67));
        }
        {
            Class cls = cachedClassDUpperX;
            if (cls == null) {
                cls = loadClass("tq");
                cachedClassDUpperX = cls;
            }
            classCache.put(cls, new Pair(258, 68));
        }
        {
            Class cls = cachedClassDUpperY;
            if (cls == null) {
                cls = loadClass("tr");
                cachedClassDUpperY = cls;
            }
            classCache.put(cls, new Pair(259, 68));
        }
        {
            Class cls = cachedClassDUpperZ;
            if (cls == null) {
                cls = loadClass("abf");
                cachedClassDUpperZ = cls;
            }
            classCache.put(cls, new Pair(260, 68));
        }
        {
            Class cls = cachedClassEa;
            if (cls == null) {
                cls = loadClass("abg");
                cachedClassEa = cls;
            }
            classCache.put(cls, new Pair(261, 68));
        }
        {
            Class cls = cachedClassEb;
            if (cls == null) {
                cls = loadClass("abh");
                cachedClassEb = cls;
            }
            classCache.put(cls, new Pair(262, 68));
        }
        {
            Class cls = cachedClassEc;
            if (cls == null) {
                cls = loadClass("abi");
                cachedClassEc = cls;
            }
            classCache.put(cls, new Pair(263, 68));
        }
        {
            Class cls = cachedClassEd;
            if (cls == null) {
                cls = loadClass("abj");
                cachedClassEd = cls;
            }
            classCache.put(cls, new Pair(264, 68));
        }
        {
            Class cls = cachedClassEe;
            if (cls == null) {
                cls = loadClass("abk");
                cachedClassEe = cls;
            }
            classCache.put(cls, new Pair(265, 68));
        }
        {
            Class cls = cachedClassEf;
            if (cls == null) {
                cls = loadClass("afe");
                cachedClassEf = cls;
            }
            classCache.put(cls, new Pair(266, 68));
        }
        {
            Class cls = cachedClassEg;
            if (cls == null) {
                cls = loadClass("aff");
                cachedClassEg = cls;
            }
            classCache.put(cls, new Pair(267, 68));
        }
        {
            Class cls = cachedClassEh;
            if (cls == null) {
                cls = loadClass("nm");
                cachedClassEh = cls;
            }
            classCache.put(cls, new Pair(268, 69));
        }
        {
            Class cls = cachedClassEi;
            if (cls == null) {
                cls = loadClass("abe");
                cachedClassEi = cls;
            }
            classCache.put(cls, new Pair(269, 71));
        }
        {
            Class cls = cachedClassEj;
            if (cls == null) {
                cls = loadClass("afj");
                cachedClassEj = cls;
            }
            classCache.put(cls, new Pair(270, 72));
        }
        {
            Class cls = cachedClassEk;
            if (cls == null) {
                cls = loadClass("afk");
                cachedClassEk = cls;
            }
            classCache.put(cls, new Pair(271, 72));
        }
        {
            Class cls = cachedClassEl;
            if (cls == null) {
                cls = loadClass("ns");
                cachedClassEl = cls;
            }
            classCache.put(cls, new Pair(272, 73));
        }
        {
            Class cls = cachedClassEm;
            if (cls == null) {
                cls = loadClass("zi");
                cachedClassEm = cls;
            }
            classCache.put(cls, new Pair(273, 73));
        }
        {
            Class cls = cachedClassEn;
            if (cls == null) {
                cls = loadClass("md");
                cachedClassEn = cls;
            }
            classCache.put(cls, new Pair(274, 74));
        }
        {
            Class cls = cachedClassEo;
            if (cls == null) {
                cls = loadClass("se");
                cachedClassEo = cls;
            }
            classCache.put(cls, new Pair(275, 74));
        }
        {
            Class cls = cachedClassEp;
            if (cls == null) {
                cls = loadClass("sv");
                cachedClassEp = cls;
            }
            classCache.put(cls, new Pair(276, 74));
        }
        {
            Class cls = cachedClassEq;
            if (cls == null) {
                cls = loadClass("up");
                cachedClassEq = cls;
            }
            classCache.put(cls, new Pair(277, 74));
        }
        {
            Class cls = cachedClassEr;
            if (cls == null) {
                cls = loadClass("uq");
                cachedClassEr = cls;
            }
            classCache.put(cls, new Pair(278, 74));
        }
        {
            Class cls = cachedClassEs;
            if (cls == null) {
                cls = loadClass("yg");
                cachedClassEs = cls;
            }
            classCache.put(cls, new Pair(279, 74));
        }
        {
            Class cls = cachedClassEt;
            if (cls == null) {
                cls = loadClass("act");
                cachedClassEt = cls;
            }
            classCache.put(cls, new Pair(280, 74));
        }
        {
            Class cls = cachedClassEu;
            if (cls == null) {
                cls = loadClass("acu");
                cachedClassEu = cls;
            }
            classCache.put(cls, new Pair(281, 74));
        }
        {
            Class cls = cachedClassEv;
            if (cls == null) {
                cls = loadClass("acv");
                cachedClassEv = cls;
            }
            classCache.put(cls, new Pair(282, 74));
        }
        {
            Class cls = cachedClassEw;
            if (cls == null) {
                cls = loadClass("acz");
                cachedClassEw = cls;
            }
            classCache.put(cls, new Pair(283, 74));
        }
        {
            Class cls = cachedClassEx;
            if (cls == null) {
                cls = loadClass("ada");
                cachedClassEx = cls;
            }
            classCache.put(cls, new Pair(284, 74));
        }
        {
            Class cls = cachedClassEy;
            if (cls == null) {
                cls = loadClass("adb");
                cachedClassEy = cls;
            }
            classCache.put(cls, new Pair(285, 75));
        }
        {
            Class cls = cachedClassEz;
            if (cls == null) {
                cls = loadClass("afx");
                cachedClassEz = cls;
            }
            classCache.put(cls, new Pair(286, 76));
        }
        {
            Class cls = cachedClassEUpperA;
            if (cls == null) {
                cls = loadClass("afy");
                cachedClassEUpperA = cls;
            }
            classCache.put(cls, new Pair(287, 76));
        }
        {
            Class cls = cachedClassEUpperB;
            if (cls == null) {
                cls = loadClass("afz");
                cachedClassEUpperB = cls;
            }
            classCache.put(cls, new Pair(288, 76));
        }
        {
            Class cls = cachedClassEUpperC;
            if (cls == null) {
                cls = loadClass("aga");
                cachedClassEUpperC = cls;
            }
            classCache.put(cls, new Pair(289, 76));
        }
        {
            Class cls = cachedClassEUpperD;
            if (cls == null) {
                cls = loadClass("agb");
                cachedClassEUpperD = cls;
            }
            classCache.put(cls, new Pair(290, 76));
        }
        {
            Class cls = cachedClassEUpperE;
            if (cls == null) {
                cls = loadClass("agc");
                cachedClassEUpperE = cls;
            }
            classCache.put(cls, new Pair(291, 76));
        }
        {
            Class cls = cachedClassEUpperF;
            if (cls == null) {
                cls = loadClass("agd");
                cachedClassEUpperF = cls;
            }
            classCache.put(cls, new Pair(292, 76));
        }
        {
            Class cls = cachedClassEUpperG;
            if (cls == null) {
                cls = loadClass("agi");
                cachedClassEUpperG = cls;
            }
            classCache.put(cls, new Pair(293, 76));
        }
        {
            Class cls = cachedClassEUpperH;
            if (cls == null) {
                cls = loadClass("agj");
                cachedClassEUpperH = cls;
            }
            classCache.put(cls, new Pair(294, 76));
        }
        {
            Class cls = cachedClassEUpperI;
            if (cls == null) {
                cls = loadClass("agk");
                cachedClassEUpperI = cls;
            }
            classCache.put(cls, new Pair(295, 76));
        }
        {
            Class cls = cachedClassEUpperJ;
            if (cls == null) {
                cls = loadClass("ts");
                cachedClassEUpperJ = cls;
            }
            classCache.put(cls, new Pair(296, 77));
        }
        {
            Class cls = cachedClassEUpperK;
            if (cls == null) {
                cls = loadClass("tt");
                cachedClassEUpperK = cls;
            }
            classCache.put(cls, new Pair(297, 77));
        }
        {
            Class cls = cachedClassEUpperL;
            if (cls == null) {
                cls = loadClass("xv");
                cachedClassEUpperL = cls;
            }
            classCache.put(cls, new Pair(298, 77));
        }
        {
            Class cls = cachedClassEUpperM;
            if (cls == null) {
                cls = loadClass("xw");
                cachedClassEUpperM = cls;
            }
            classCache.put(cls, new Pair(299, 77));
        }
        {
            Class cls = cachedClassEUpperN;
            if (cls == null) {
                cls = loadClass("xx");
                cachedClassEUpperN = cls;
            }
            classCache.put(cls, new Pair(300, 77));
        }
        {
            Class cls = cachedClassEUpperO;
            if (cls == null) {
                cls = loadClass("xy");
                cachedClassEUpperO = cls;
            }
            classCache.put(cls, new Pair(301, 77));
        }
        {
            Class cls = cachedClassEUpperP;
            if (cls == null) {
                cls = loadClass("xz");
                cachedClassEUpperP = cls;
            }
            classCache.put(cls, new Pair(302, 77));
        }
        {
            Class cls = cachedClassEUpperQ;
            if (cls == null) {
                cls = loadClass("ya");
                cachedClassEUpperQ = cls;
            }
            classCache.put(cls, new Pair(303, 77));
        }
        {
            Class cls = cachedClassEUpperR;
            if (cls == null) {
                cls = loadClass("yb");
                cachedClassEUpperR = cls;
            }
            classCache.put(cls, new Pair(304, 77));
        }
        {
            Class cls = cachedClassEUpperS;
            if (cls == null) {
                cls = loadClass("yc");
                cachedClassEUpperS = cls;
            }
            classCache.put(cls, new Pair(305, 77));
        }
        {
            Class cls = cachedClassEUpperT;
            if (cls == null) {
                cls = loadClass("yd");
                cachedClassEUpperT = cls;
            }
            classCache.put(cls, new Pair(306, 77));
        }
        {
            Class cls = cachedClassEUpperU;
            if (cls == null) {
                cls = loadClass("abm");
                cachedClassEUpperU = cls;
            }
            classCache.put(cls, new Pair(307, 77));
        }
        {
            Class cls = cachedClassEUpperV;
            if (cls == null) {
                cls = loadClass("abn");
                cachedClassEUpperV = cls;
            }
            classCache.put(cls, new Pair(308, 77));
        }
        {
            Class cls = cachedClassEUpperW;
            if (cls == null) {
                cls = loadClass("abo");
                cachedClassEUpperW = cls;
            }
            classCache.put(cls, new Pair(309, 77));
        }
        {
            Class cls = cachedClassEUpperX;
            if (cls == null) {
                cls = loadClass("aen");
                cachedClassEUpperX = cls;
            }
            classCache.put(cls, new Pair(310, 77));
        }
        {
            Class cls = cachedClassEUpperY;
            if (cls == null) {
                cls = loadClass("aeo");
                cachedClassEUpperY = cls;
            }
            classCache.put(cls, new Pair(311, 77));
        }
        {
            Class cls = cachedClassEUpperZ;
            if (cls == null) {
                cls = loadClass("aep");
                cachedClassEUpperZ = cls;
            }
            classCache.put(cls, new Pair(312, 77));
        }
        {
            Class cls = cachedClassFa;
            if (cls == null) {
                cls = loadClass("aeq");
                cachedClassFa = cls;
            }
            classCache.put(cls, new Pair(313, 77));
        }
        {
            Class cls = cachedClassFb;
            if (cls == null) {
                cls = loadClass("aes");
                cachedClassFb = cls;
            }
            classCache.put(cls, new Pair(314, 77));
        }
        {
            Class cls = cachedClassFc;
            if (cls == null) {
                cls = loadClass("aet");
                cachedClassFc = cls;
            }
            classCache.put(cls, new Pair(315, 77));
        }
        {
            Class cls = cachedClassFd;
            if (cls == null) {
                cls = loadClass("aeu");
                cachedClassFd = cls;
            }
            classCache.put(cls, new Pair(316, 77));
        }
        {
            Class cls = cachedClassFe;
            if (cls == null) {
                cls = loadClass("aev");
                cachedClassFe = cls;
            }
            classCache.put(cls, new Pair(317, 77));
        }
        {
            Class cls = cachedClassFf;
            if (cls == null) {
                cls = loadClass("aew");
                cachedClassFf = cls;
            }
            classCache.put(cls, new Pair(318, 77));
        }
        {
            Class cls = cachedClassFg;
            if (cls == null) {
                cls = loadClass("aex");
                cachedClassFg = cls;
            }
            classCache.put(cls, new Pair(319, 77));
        }
        {
            Class cls = cachedClassFh;
            if (cls == null) {
                cls = loadClass("aey");
                cachedClassFh = cls;
            }
            classCache.put(cls, new Pair(320, 77));
        }
        {
            Class cls = cachedClassFi;
            if (cls == null) {
                cls = loadClass("aez");
                cachedClassFi = cls;
            }
            classCache.put(cls, new Pair(321, 77));
        }
        {
            Class cls = cachedClassFj;
            if (cls == null) {
                cls = loadClass("afa");
                cachedClassFj = cls;
            }
            classCache.put(cls, new Pair(322, 77));
        }
        {
            Class cls = cachedClassFk;
            if (cls == null) {
                cls = loadClass("afi");
                cachedClassFk = cls;
            }
            classCache.put(cls, new Pair(323, 77));
        }
        {
            Class cls = cachedClassFl;
            if (cls == null) {
                cls = loadClass("wl");
                cachedClassFl = cls;
            }
            classCache.put(cls, new Pair(324, 78));
        }
        {
            Class cls = cachedClassFm;
            if (cls == null) {
                cls = loadClass("wm");
                cachedClassFm = cls;
            }
            classCache.put(cls, new Pair(325, 78));
        }
        {
            Class cls = cachedClassFn;
            if (cls == null) {
                cls = loadClass("wn");
                cachedClassFn = cls;
            }
            classCache.put(cls, new Pair(326, 78));
        }
        {
            Class cls = cachedClassFo;
            if (cls == null) {
                cls = loadClass("wo");
                cachedClassFo = cls;
            }
            classCache.put(cls, new Pair(327, 78));
        }
        {
            Class cls = cachedClassFp;
            if (cls == null) {
                cls = loadClass("wx");
                cachedClassFp = cls;
            }
            classCache.put(cls, new Pair(328, 78));
        }
        {
            Class cls = cachedClassFq;
            if (cls == null) {
                cls = loadClass("wy");
                cachedClassFq = cls;
            }
            classCache.put(cls, new Pair(329, 78));
        }
        {
            Class cls = cachedClassFr;
            if (cls == null) {
                cls = loadClass("wz");
                cachedClassFr = cls;
            }
            classCache.put(cls, new Pair(330, 78));
        }
        {
            Class cls = cachedClassFs;
            if (cls == null) {
                cls = loadClass("xa");
                cachedClassFs = cls;
            }
            classCache.put(cls, new Pair(331, 78));
        }
        {
            Class cls = cachedClassFt;
            if (cls == null) {
                cls = loadClass("xb");
                cachedClassFt = cls;
            }
            classCache.put(cls, new Pair(332, 78));
        }
        {
            Class cls = cachedClassFu;
            if (cls == null) {
                cls = loadClass("xc");
                cachedClassFu = cls;
            }
            classCache.put(cls, new Pair(333, 78));
        }
        {
            Class cls = cachedClassFv;
            if (cls == null) {
                cls = loadClass("xd");
                cachedClassFv = cls;
            }
            classCache.put(cls, new Pair(334, 78));
        }
        {
            Class cls = cachedClassFw;
            if (cls == null) {
                cls = loadClass("xn");
                cachedClassFw = cls;
            }
            classCache.put(cls, new Pair(335, 78));
        }
        {
            Class cls = cachedClassFx;
            if (cls == null) {
                cls = loadClass("xo");
                cachedClassFx = cls;
            }
            classCache.put(cls, new Pair(336, 78));
        }
        {
            Class cls = cachedClassFy;
            if (cls == null) {
                cls = loadClass("xp");
                cachedClassFy = cls;
            }
            classCache.put(cls, new Pair(337, 78));
        }
        {
            Class cls = cachedClassFz;
            if (cls == null) {
                cls = loadClass("xq");
                cachedClassFz = cls;
            }
            classCache.put(cls, new Pair(338, 78));
        }
        {
            Class cls = cachedClassFUpperA;
            if (cls == null) {
                cls = loadClass("xr");
                cachedClassFUpperA = cls;
            }
            classCache.put(cls, new Pair(339, 78));
        }
        {
            Class cls = cachedClassFUpperB;
            if (cls == null) {
                cls = loadClass("xs");
                cachedClassFUpperB = cls;
            }
            classCache.put(cls, new Pair(340, 78));
        }
        {
            Class cls = cachedClassFUpperC;
            if (cls == null) {
                cls = loadClass("sb");
                cachedClassFUpperC = cls;
            }
            classCache.put(cls, new Pair(341, 79));
        }
        {
            Class cls = cachedClassFUpperD;
            if (cls == null) {
                cls = loadClass("wt");
                cachedClassFUpperD = cls;
            }
            classCache.put(cls, new Pair(342, 79));
        }
        {
            Class cls = cachedClassFUpperE;
            if (cls == null) {
                cls = loadClass("wu");
                cachedClassFUpperE = cls;
            }
            classCache.put(cls, new Pair(343, 79));
        }
        {
            Class cls = cachedClassFUpperF;
            if (cls == null) {
                cls = loadClass("xg");
                cachedClassFUpperF = cls;
            }
            classCache.put(cls, new Pair(344, 79));
        }
        {
            Class cls = cachedClassFUpperG;
            if (cls == null) {
                cls = loadClass("xh");
                cachedClassFUpperG = cls;
            }
            classCache.put(cls, new Pair(345, 79));
        }
        {
            Class cls = cachedClassFUpperH;
            if (cls == null) {
                cls = loadClass("xi");
                cachedClassFUpperH = cls;
            }
            classCache.put(cls, new Pair(346, 79));
        }
        {
            Class cls = cachedClassFUpperI;
            if (cls == null) {
                cls = loadClass("xj");
                cachedClassFUpperI = cls;
            }
            classCache.put(cls, new Pair(347, 79));
        }
        {
            Class cls = cachedClassFUpperJ;
            if (cls == null) {
                cls = loadClass("xk");
                cachedClassFUpperJ = cls;
            }
            classCache.put(cls, new Pair(348, 79));
        }
        {
            Class cls = cachedClassFUpperK;
            if (cls == null) {
                cls = loadClass("abq");
                cachedClassFUpperK = cls;
            }
            classCache.put(cls, new Pair(349, 79));
        }
        {
            Class cls = cachedClassFUpperL;
            if (cls == null) {
                cls = loadClass("afp");
                cachedClassFUpperL = cls;
            }
            classCache.put(cls, new Pair(350, 79));
        }
        {
            Class cls = cachedClassFUpperM;
            if (cls == null) {
                cls = loadClass("nr");
                cachedClassFUpperM = cls;
            }
            classCache.put(cls, new Pair(351, 83));
        }
        {
            Class cls = cachedClassFUpperN;
            if (cls == null) {
                cls = loadClass("pp");
                cachedClassFUpperN = cls;
            }
            classCache.put(cls, new Pair(352, 83));
        }
        {
            Class cls = cachedClassFUpperO;
            if (cls == null) {
                cls = loadClass("pq");
                cachedClassFUpperO = cls;
            }
            classCache.put(cls, new Pair(353, 83));
        }
        {
            Class cls = cachedClassFUpperP;
            if (cls == null) {
                cls = loadClass("pr");
                cachedClassFUpperP = cls;
            }
            classCache.put(cls, new Pair(354, 83));
        }
        {
            Class cls = cachedClassFUpperQ;
            if (cls == null) {
                cls = loadClass("qk");
                cachedClassFUpperQ = cls;
            }
            classCache.put(cls, new Pair(355, 83));
        }
        {
            Class cls = cachedClassFUpperR;
            if (cls == null) {
                cls = loadClass("ql");
                cachedClassFUpperR = cls;
            }
            classCache.put(cls, new Pair(356, 83));
        }
        {
            Class cls = cachedClassFUpperS;
            if (cls == null) {
                cls = loadClass("qm");
                cachedClassFUpperS = cls;
            }
            classCache.put(cls, new Pair(357, 83));
        }
        {
            Class cls = cachedClassFUpperT;
            if (cls == null) {
                cls = loadClass("qn");
                cachedClassFUpperT = cls;
            }
            classCache.put(cls, new Pair(358, 83));
        }
        {
            Class cls = cachedClassFUpperU;
            if (cls == null) {
                cls = loadClass("qo");
                cachedClassFUpperU = cls;
            }
            classCache.put(cls, new Pair(359, 83));
        }
        {
            Class cls = cachedClassFUpperV;
            if (cls == null) {
                cls = loadClass("qu");
                cachedClassFUpperV = cls;
            }
            classCache.put(cls, new Pair(360, 83));
        }
        {
            Class cls = cachedClassFUpperW;
            if (cls == null) {
                cls = loadClass("qv");
                cachedClassFUpperW = cls;
            }
            classCache.put(cls, new Pair(361, 83));
        }
        {
            Class cls = cachedClassFUpperX;
            if (cls == null) {
                cls = loadClass("qw");
                cachedClassFUpperX = cls;
            }
            classCache.put(cls, new Pair(362, 83));
        }
        {
            Class cls = cachedClassFUpperY;
            if (cls == null) {
                cls = loadClass("qx");
                cachedClassFUpperY = cls;
            }
            classCache.put(cls, new Pair(363, 83));
        }
        {
            Class cls = cachedClassFUpperZ;
            if (cls == null) {
                cls = loadClass("qp");
                cachedClassFUpperZ = cls;
            }
            classCache.put(cls, new Pair(364, 84));
        }
        {
            Class cls = cachedClassGa;
            if (cls == null) {
                cls = loadClass("qq");
                cachedClassGa = cls;
            }
            classCache.put(cls, new Pair(365, 84));
        }
        {
            Class cls = cachedClassGb;
            if (cls == null) {
                cls = loadClass("qr");
                cachedClassGb = cls;
            }
            classCache.put(cls, new Pair(366, 84));
        }
        {
            Class cls = cachedClassGc;
            if (cls == null) {
                cls = loadClass("qs");
                cachedClassGc = cls;
            }
            classCache.put(cls, new Pair(367, 84));
        }
        {
            Class cls = cachedClassGd;
            if (cls == null) {
                cls = loadClass("qt");
                cachedClassGd = cls;
            }
            classCache.put(cls, new Pair(368, 84));
        }
        {
            Class cls = cachedClassGe;
            if (cls == null) {
                cls = loadClass("pc");
                cachedClassGe = cls;
            }
            classCache.put(cls, new Pair(369, 86));
        }
        {
            Class cls = cachedClassGf;
            if (cls == null) {
                cls = loadClass("qj");
                cachedClassGf = cls;
            }
            classCache.put(cls, new Pair(370, 86));
        }
        {
            Class cls = cachedClassGg;
            if (cls == null) {
                cls = loadClass("rt");
                cachedClassGg = cls;
            }
            classCache.put(cls, new Pair(371, 86));
        }
        {
            Class cls = cachedClassGh;
            if (cls == null) {
                cls = loadClass("ru");
                cachedClassGh = cls;
            }
            classCache.put(cls, new Pair(372, 86));
        }
        {
            Class cls = cachedClassGi;
            if (cls == null) {
                cls = loadClass("rv");
                cachedClassGi = cls;
            }
            classCache.put(cls, new Pair(373, 86));
        }
        {
            Class cls = cachedClassGj;
            if (cls == null) {
                cls = loadClass("rw");
                cachedClassGj = cls;
            }
            classCache.put(cls, new Pair(374, 86));
        }
        {
            Class cls = cachedClassGk;
            if (cls == null) {
                cls = loadClass("ry");
                cachedClassGk = cls;
            }
            classCache.put(cls, new Pair(375, 86));
        }
        {
            Class cls = cachedClassGl;
            if (cls == null) {
                cls = loadClass("rz");
                cachedClassGl = cls;
            }
            classCache.put(cls, new Pair(376, 86));
        }
        {
            Class cls = cachedClassGm;
            if (cls == null) {
                cls = loadClass("sa");
                cachedClassGm = cls;
            }
            classCache.put(cls, new Pair(377, 86));
        }
        {
            Class cls = cachedClassGn;
            if (cls == null) {
                cls = loadClass("acy");
                cachedClassGn = cls;
            }
            classCache.put(cls, new Pair(378, 86));
        }
        {
            Class cls = cachedClassGo;
            if (cls == null) {
                cls = loadClass("ra");
                cachedClassGo = cls;
            }
            classCache.put(cls, new Pair(379, 87));
        }
        {
            Class cls = cachedClassGp;
            if (cls == null) {
                cls = loadClass("rb");
                cachedClassGp = cls;
            }
            classCache.put(cls, new Pair(380, 87));
        }
        {
            Class cls = cachedClassGq;
            if (cls == null) {
                cls = loadClass("rc");
                cachedClassGq = cls;
            }
            classCache.put(cls, new Pair(381, 87));
        }
        {
            Class cls = cachedClassGr;
            if (cls == null) {
                cls = loadClass("xt");
                cachedClassGr = cls;
            }
            classCache.put(cls, new Pair(382, 91));
        }
        {
            Class cls = cachedClassGs;
            if (cls == null) {
                cls = loadClass("xu");
                cachedClassGs = cls;
            }
            classCache.put(cls, new Pair(383, 91));
        }
        {
            Class cls = cachedClassGt;
            if (cls == null) {
                cls = loadClass("sc");
                cachedClassGt = cls;
            }
            classCache.put(cls, new Pair(384, 92));
        }
        {
            Class cls = cachedClassGu;
            if (cls == null) {
                cls = loadClass("st");
                cachedClassGu = cls;
            }
            classCache.put(cls, new Pair(385, 92));
        }
        {
            Class cls = cachedClassGv;
            if (cls == null) {
                cls = loadClass("ace");
                cachedClassGv = cls;
            }
            classCache.put(cls, new Pair(386, 92));
        }
        {
            Class cls = cachedClassGw;
            if (cls == null) {
                cls = loadClass("acf");
                cachedClassGw = cls;
            }
            classCache.put(cls, new Pair(387, 92));
        }
        {
            Class cls = cachedClassGx;
            if (cls == null) {
                cls = loadClass("acg");
                cachedClassGx = cls;
            }
            classCache.put(cls, new Pair(388, 92));
        }
        {
            Class cls = cachedClassGy;
            if (cls == null) {
                cls = loadClass("aci");
                cachedClassGy = cls;
            }
            classCache.put(cls, new Pair(389, 92));
        }
        {
            Class cls = cachedClassGz;
            if (cls == null) {
                cls = loadClass("acj");
                cachedClassGz = cls;
            }
            classCache.put(cls, new Pair(390, 92));
        }
        {
            Class cls = cachedClassGUpperA;
            if (cls == null) {
                cls = loadClass("ack");
                cachedClassGUpperA = cls;
            }
            classCache.put(cls, new Pair(391, 92));
        }
        {
            Class cls = cachedClassGUpperB;
            if (cls == null) {
                cls = loadClass("acl");
                cachedClassGUpperB = cls;
            }
            classCache.put(cls, new Pair(392, 92));
        }
        {
            Class cls = cachedClassGUpperC;
            if (cls == null) {
                cls = loadClass("acm");
                cachedClassGUpperC = cls;
            }
            classCache.put(cls, new Pair(393, 92));
        }
        {
            Class cls = cachedClassGUpperD;
            if (cls == null) {
                cls = loadClass("acn");
                cachedClassGUpperD = cls;
            }
            classCache.put(cls, new Pair(394, 92));
        }
        {
            Class cls = cachedClassGUpperE;
            if (cls == null) {
                cls = loadClass("aco");
                cachedClassGUpperE = cls;
            }
            classCache.put(cls, new Pair(395, 92));
        }
        {
            Class cls = cachedClassGUpperF;
            if (cls == null) {
                cls = loadClass("acp");
                cachedClassGUpperF = cls;
            }
            classCache.put(cls, new Pair(396, 92));
        }
        {
            Class cls = cachedClassGUpperG;
            if (cls == null) {
                cls = loadClass("acq");
                cachedClassGUpperG = cls;
            }
            classCache.put(cls, new Pair(397, 92));
        }
        {
            Class cls = cachedClassGUpperH;
            if (cls == null) {
                cls = loadClass("acr");
                cachedClassGUpperH = cls;
            }
            classCache.put(cls, new Pair(398, 92));
        }
        {
            Class cls = cachedClassGUpperI;
            if (cls == null) {
                cls = loadClass("acs");
                cachedClassGUpperI = cls;
            }
            classCache.put(cls, new Pair(399, 92));
        }
        {
            Class cls = cachedClassGUpperJ;
            if (cls == null) {
                cls = loadClass("aec");
                cachedClassGUpperJ = cls;
            }
            classCache.put(cls, new Pair(400, 92));
        }
        {
            Class cls = cachedClassGUpperK;
            if (cls == null) {
                cls = loadClass("aed");
                cachedClassGUpperK = cls;
            }
            classCache.put(cls, new Pair(401, 92));
        }
        {
            Class cls = cachedClassGUpperL;
            if (cls == null) {
                cls = loadClass("aee");
                cachedClassGUpperL = cls;
            }
            classCache.put(cls, new Pair(402, 92));
        }
        {
            Class cls = cachedClassGUpperM;
            if (cls == null) {
                cls = loadClass("aef");
                cachedClassGUpperM = cls;
            }
            classCache.put(cls, new Pair(403, 92));
        }
        {
            Class cls = cachedClassGUpperN;
            if (cls == null) {
                cls = loadClass("aeg");
                cachedClassGUpperN = cls;
            }
            classCache.put(cls, new Pair(404, 92));
        }
        {
            Class cls = cachedClassGUpperO;
            if (cls == null) {
                cls = loadClass("aeh");
                cachedClassGUpperO = cls;
            }
            classCache.put(cls, new Pair(405, 92));
        }
        {
            Class cls = cachedClassGUpperP;
            if (cls == null) {
                cls = loadClass("aei");
                cachedClassGUpperP = cls;
            }
            classCache.put(cls, new Pair(406, 92));
        }
        {
            Class cls = cachedClassGUpperQ;
            if (cls == null) {
                cls = loadClass("aej");
                cachedClassGUpperQ = cls;
            }
            classCache.put(cls, new Pair(407, 92));
        }
        {
            Class cls = cachedClassGUpperR;
            if (cls == null) {
                cls = loadClass("aek");
                cachedClassGUpperR = cls;
            }
            classCache.put(cls, new Pair(408, 92));
        }
        {
            Class cls = cachedClassGUpperS;
            if (cls == null) {
                cls = loadClass("ael");
                cachedClassGUpperS = cls;
            }
            classCache.put(cls, new Pair(409, 92));
        }
        {
            Class cls = cachedClassGUpperT;
            if (cls == null) {
                cls = loadClass("aem");
                cachedClassGUpperT = cls;
            }
            classCache.put(cls, new Pair(410, 92));
        }
        {
            Class cls = cachedClassGUpperU;
            if (cls == null) {
                cls = loadClass("rd");
                cachedClassGUpperU = cls;
            }
            classCache.put(cls, new Pair(411, 94));
        }
        {
            Class cls = cachedClassGUpperV;
            if (cls == null) {
                cls = loadClass("rs");
                cachedClassGUpperV = cls;
            }
            classCache.put(cls, new Pair(412, 94));
        }
        {
            Class cls = cachedClassGUpperW;
            if (cls == null) {
                cls = loadClass("ach");
                cachedClassGUpperW = cls;
            }
            classCache.put(cls, new Pair(413, 97));
        }
        {
            Class cls = cachedClassGUpperX;
            if (cls == null) {
                cls = loadClass("aft");
                cachedClassGUpperX = cls;
            }
            classCache.put(cls, new Pair(414, 99));
        }
        {
            Class cls = cachedClassGUpperY;
            if (cls == null) {
                cls = loadClass("afv");
                cachedClassGUpperY = cls;
            }
            classCache.put(cls, new Pair(415, 99));
        }
        {
            Class cls = cachedClassGUpperZ;
            if (cls == null) {
                cls = loadClass("afw");
                cachedClassGUpperZ = cls;
            }
            classCache.put(cls, new Pair(416, 99));
        }
        {
            Class cls = cachedClassHa;
            if (cls == null) {
                cls = loadClass("afu");
                cachedClassHa = cls;
            }
            classCache.put(cls, new Pair(417, 99));
        }
        {
            Class cls = cachedClassHb;
            if (cls == null) {
                cls = loadClass("acc");
                cachedClassHb = cls;
            }
            classCache.put(cls, new Pair(418, 100));
        }
        {
            Class cls = cachedClassHc;
            if (cls == null) {
                cls = loadClass("acd");
                cachedClassHc = cls;
            }
            classCache.put(cls, new Pair(419, 100));
        }
        {
            Class cls = cachedClassHd;
            if (cls == null) {
                cls = loadClass("nw");
                cachedClassHd = cls;
            }
            classCache.put(cls, new Pair(420, 101));
        }
        {
            Class cls = cachedClassHe;
            if (cls == null) {
                cls = loadClass("nx");
                cachedClassHe = cls;
            }
            classCache.put(cls, new Pair(421, 101));
        }
        {
            Class cls = cachedClassHf;
            if (cls == null) {
                cls = loadClass("ny");
                cachedClassHf = cls;
            }
            classCache.put(cls, new Pair(422, 101));
        }
        {
            Class cls = cachedClassHg;
            if (cls == null) {
                cls = loadClass("nz");
                cachedClassHg = cls;
            }
            classCache.put(cls, new Pair(423, 101));
        }
        {
            Class cls = cachedClassHh;
            if (cls == null) {
                cls = loadClass("pb");
                cachedClassHh = cls;
            }
            classCache.put(cls, new Pair(424, 101));
        }
        {
            Class cls = cachedClassHi;
            if (cls == null) {
                cls = loadClass("ps");
                cachedClassHi = cls;
            }
            classCache.put(cls, new Pair(425, 101));
        }
        {
            Class cls = cachedClassHj;
            if (cls == null) {
                cls = loadClass("pt");
                cachedClassHj = cls;
            }
            classCache.put(cls, new Pair(426, 101));
        }
        {
            Class cls = cachedClassHk;
            if (cls == null) {
                cls = loadClass("pu");
                cachedClassHk = cls;
            }
            classCache.put(cls, new Pair(427, 101));
        }
        {
            Class cls = cachedClassHl;
            if (cls == null) {
                cls = loadClass("pv");
                cachedClassHl = cls;
            }
            classCache.put(cls, new Pair(428, 101));
        }
        {
            Class cls = cachedClassHm;
            if (cls == null) {
                cls = loadClass("pw");
                cachedClassHm = cls;
            }
            classCache.put(cls, new Pair(429, 101));
        }
        {
            Class cls = cachedClassHn;
            if (cls == null) {
                cls = loadClass("px");
                cachedClassHn = cls;
            }
            classCache.put(cls, new Pair(430, 101));
        }
        {
            Class cls = cachedClassHo;
            if (cls == null) {
                cls = loadClass("py");
                cachedClassHo = cls;
            }
            classCache.put(cls, new Pair(431, 101));
        }
        {
            Class cls = cachedClassHp;
            if (cls == null) {
                cls = loadClass("pz");
                cachedClassHp = cls;
            }
            classCache.put(cls, new Pair(432, 101));
        }
        {
            Class cls = cachedClassHq;
            if (cls == null) {
                cls = loadClass("qa");
                cachedClassHq = cls;
            }
            classCache.put(cls, new Pair(433, 101));
        }
        {
            Class cls = cachedClassHr;
            if (cls == null) {
                cls = loadClass("qb");
                cachedClassHr = cls;
            }
            classCache.put(cls, new Pair(434, 101));
        }
        {
            Class cls = cachedClassHs;
            if (cls == null) {
                cls = loadClass("qc");
                cachedClassHs = cls;
            }
            classCache.put(cls, new Pair(435, 101));
        }
        {
            Class cls = cachedClassHt;
            if (cls == null) {
                cls = loadClass("qd");
                cachedClassHt = cls;
            }
            classCache.put(cls, new Pair(436, 101));
        }
        {
            Class cls = cachedClassHu;
            if (cls == null) {
                cls = loadClass("qe");
                cachedClassHu = cls;
            }
            classCache.put(cls, new Pair(437, 101));
        }
        {
            Class cls = cachedClassHv;
            if (cls == null) {
                cls = loadClass("qf");
                cachedClassHv = cls;
            }
            classCache.put(cls, new Pair(438, 101));
        }
        {
            Class cls = cachedClassHw;
            if (cls == null) {
                cls = loadClass("qg");
                cachedClassHw = cls;
            }
            classCache.put(cls, new Pair(439, 101));
        }
        {
            Class cls = cachedClassHx;
            if (cls == null) {
                cls = loadClass("qh");
                cachedClassHx = cls;
            }
            classCache.put(cls, new Pair(440, 101));
        }
        {
            Class cls = cachedClassHy;
            if (cls == null) {
                cls = loadClass("qi");
                cachedClassHy = cls;
            }
            classCache.put(cls, new Pair(441, 101));
        }
        {
            Class cls = cachedClassHz;
            if (cls == null) {
                cls = loadClass("tx");
                cachedClassHz = cls;
            }
            classCache.put(cls, new Pair(442, 101));
        }
        {
            Class cls = cachedClassHUpperA;
            if (cls == null) {
                cls = loadClass("ty");
                cachedClassHUpperA = cls;
            }
            classCache.put(cls, new Pair(443, 101));
        }
        {
            Class cls = cachedClassHUpperB;
            if (cls == null) {
                cls = loadClass("tz");
                cachedClassHUpperB = cls;
            }
            classCache.put(cls, new Pair(444, 101));
        }
        {
            Class cls = cachedClassHUpperC;
            if (cls == null) {
                cls = loadClass("ua");
                cachedClassHUpperC = cls;
            }
            classCache.put(cls, new Pair(445, 101));
        }
        {
            Class cls = cachedClassHUpperD;
            if (cls == null) {
                cls = loadClass("ub");
                cachedClassHUpperD = cls;
            }
            classCache.put(cls, new Pair(446, 101));
        }
        {
            Class cls = cachedClassHUpperE;
            if (cls == null) {
                cls = loadClass("wc");
                cachedClassHUpperE = cls;
            }
            classCache.put(cls, new Pair(447, 101));
        }
        {
            Class cls = cachedClassHUpperF;
            if (cls == null) {
                cls = loadClass("wd");
                cachedClassHUpperF = cls;
            }
            classCache.put(cls, new Pair(448, 101));
        }
        {
            Class cls = cachedClassHUpperG;
            if (cls == null) {
                cls = loadClass("we");
                cachedClassHUpperG = cls;
            }
            classCache.put(cls, new Pair(449, 101));
        }
        {
            Class cls = cachedClassHUpperH;
            if (cls == null) {
                cls = loadClass("wf");
                cachedClassHUpperH = cls;
            }
            classCache.put(cls, new Pair(450, 101));
        }
        {
            Class cls = cachedClassHUpperI;
            if (cls == null) {
                cls = loadClass("wg");
                cachedClassHUpperI = cls;
            }
            classCache.put(cls, new Pair(451, 101));
        }
        {
            Class cls = cachedClassHUpperJ;
            if (cls == null) {
                cls = loadClass("acx");
                cachedClassHUpperJ = cls;
            }
            classCache.put(cls, new Pair(452, 101));
        }
        {
            Class cls = cachedClassHUpperK;
            if (cls == null) {
                cls = loadClass("adh");
                cachedClassHUpperK = cls;
            }
            classCache.put(cls, new Pair(453, 101));
        }
        {
            Class cls = cachedClassHUpperL;
            if (cls == null) {
                cls = loadClass("adi");
                cachedClassHUpperL = cls;
            }
            classCache.put(cls, new Pair(454, 101));
        }
        {
            Class cls = cachedClassHUpperM;
            if (cls == null) {
                cls = loadClass("adj");
                cachedClassHUpperM = cls;
            }
            classCache.put(cls, new Pair(455, 101));
        }
        {
            Class cls = cachedClassHUpperN;
            if (cls == null) {
                cls = loadClass("adk");
                cachedClassHUpperN = cls;
            }
            classCache.put(cls, new Pair(456, 101));
        }
        {
            Class cls = cachedClassHUpperO;
            if (cls == null) {
                cls = loadClass("adl");
                cachedClassHUpperO = cls;
            }
            classCache.put(cls, new Pair(457, 101));
        }
        {
            Class cls = cachedClassHUpperP;
            if (cls == null) {
                cls = loadClass("vv");
                cachedClassHUpperP = cls;
            }
            classCache.put(cls, new Pair(458, 104));
        }
        {
            Class cls = cachedClassHUpperQ;
            if (cls == null) {
                cls = loadClass("agf");
                cachedClassHUpperQ = cls;
            }
            classCache.put(cls, new Pair(459, 110));
        }
        {
            Class cls = cachedClassHUpperR;
            if (cls == null) {
                cls = loadClass("agg");
                cachedClassHUpperR = cls;
            }
            classCache.put(cls, new Pair(460, 110));
        }
        {
            Class cls = cachedClassHUpperS;
            if (cls == null) {
                cls = loadClass("agh");
                cachedClassHUpperS = cls;
            }
            classCache.put(cls, new Pair(461, 110));
        }
        {
            Class cls = cachedClassHUpperT;
            if (cls == null) {
                cls = loadClass("wk");
                cachedClassHUpperT = cls;
            }
            classCache.put(cls, new Pair(462, 112));
        }
        {
            Class cls = cachedClassHUpperU;
            if (cls == null) {
                cls = loadClass("xe");
                cachedClassHUpperU = cls;
            }
            classCache.put(cls, new Pair(463, 113));
        }
        {
            Class cls = cachedClassHUpperV;
            if (cls == null) {
                cls = loadClass("xf");
                cachedClassHUpperV = cls;
            }
            classCache.put(cls, new Pair(464, 113));
        }
        {
            Class cls = cachedClassHUpperW;
            if (cls == null) {
                cls = loadClass("nu");
                cachedClassHUpperW = cls;
            }
            classCache.put(cls, new Pair(465, 114));
        }
        {
            Class cls = cachedClassHUpperX;
            if (cls == null) {
                cls = loadClass("nv");
                cachedClassHUpperX = cls;
            }
            classCache.put(cls, new Pair(466, 114));
        }
        {
            Class cls = cachedClassHUpperY;
            if (cls == null) {
                cls = loadClass("wr");
                cachedClassHUpperY = cls;
            }
            classCache.put(cls, new Pair(467, 114));
        }
        {
            Class cls = cachedClassHUpperZ;
            if (cls == null) {
                cls = loadClass("ws");
                cachedClassHUpperZ = cls;
            }
            classCache.put(cls, new Pair(468, 114));
        }
        {
            Class cls = cachedClassIa;
            if (cls == null) {
                cls = loadClass("aai");
                cachedClassIa = cls;
            }
            classCache.put(cls, new Pair(469, 114));
        }
        {
            Class cls = cachedClassIb;
            if (cls == null) {
                cls = loadClass("nh");
                cachedClassIb = cls;
            }
            classCache.put(cls, new Pair(470, 116));
        }
        {
            Class cls = cachedClassIc;
            if (cls == null) {
                cls = loadClass("wp");
                cachedClassIc = cls;
            }
            classCache.put(cls, new Pair(471, 116));
        }
        {
            Class cls = cachedClassId;
            if (cls == null) {
                cls = loadClass("wq");
                cachedClassId = cls;
            }
            classCache.put(cls, new Pair(472, 116));
        }
        {
            Class cls = cachedClassIe;
            if (cls == null) {
                cls = loadClass("acw");
                cachedClassIe = cls;
            }
            classCache.put(cls, new Pair(473, 116));
        }
        {
            Class cls = cachedClassIf2;
            if (cls == null) {
                cls = loadClass("afb");
                cachedClassIf2 = cls;
            }
            classCache.put(cls, new Pair(474, 116));
        }
        {
            Class cls = cachedClassIg;
            if (cls == null) {
                cls = loadClass("afc");
                cachedClassIg = cls;
            }
            classCache.put(cls, new Pair(475, 116));
        }
        {
            Class cls = cachedClassIh;
            if (cls == null) {
                cls = loadClass("afd");
                cachedClassIh = cls;
            }
            classCache.put(cls, new Pair(476, 116));
        }
        {
            Class cls = cachedClassIi;
            if (cls == null) {
                cls = loadClass("ur");
                cachedClassIi = cls;
            }
            classCache.put(cls, new Pair(477, 124));
        }
        {
            Class cls = cachedClassIj;
            if (cls == null) {
                cls = loadClass("us");
                cachedClassIj = cls;
            }
            classCache.put(cls, new Pair(478, 124));
        }
        {
            Class cls = cachedClassIk;
            if (cls == null) {
                cls = loadClass("ut");
                cachedClassIk = cls;
            }
            classCache.put(cls, new Pair(479, 124));
        }
        {
            Class cls = cachedClassIl;
            if (cls == null) {
                cls = loadClass("uu");
                cachedClassIl = cls;
            }
            classCache.put(cls, new Pair(480, 124));
        }
        {
            Class cls = cachedClassIm;
            if (cls == null) {
                cls = loadClass("uv");
                cachedClassIm = cls;
            }
            classCache.put(cls, new Pair(481, 124));
        }
        {
            Class cls = cachedClassIn;
            if (cls == null) {
                cls = loadClass("uw");
                cachedClassIn = cls;
            }
            classCache.put(cls, new Pair(482, 124));
        }
        {
            Class cls = cachedClassIo;
            if (cls == null) {
                cls = loadClass("ux");
                cachedClassIo = cls;
            }
            classCache.put(cls, new Pair(483, 124));
        }
        {
            Class cls = cachedClassIp;
            if (cls == null) {
                cls = loadClass("uy");
                cachedClassIp = cls;
            }
            classCache.put(cls, new Pair(484, 124));
        }
        {
            Class cls = cachedClassIq;
            if (cls == null) {
                cls = loadClass("uz");
                cachedClassIq = cls;
            }
            classCache.put(cls, new Pair(485, 124));
        }
        {
            Class cls = cachedClassIr;
            if (cls == null) {
                cls = loadClass("va");
                cachedClassIr = cls;
            }
            classCache.put(cls, new Pair(486, 124));
        }
        {
            Class cls = cachedClassIs;
            if (cls == null) {
                cls = loadClass("vb");
                cachedClassIs = cls;
            }
            classCache.put(cls, new Pair(487, 124));
        }
        {
            Class cls = cachedClassIt;
            if (cls == null) {
                cls = loadClass("vc");
                cachedClassIt = cls;
            }
            classCache.put(cls, new Pair(488, 124));
        }
        {
            Class cls = cachedClassIu;
            if (cls == null) {
                cls = loadClass("vd");
                cachedClassIu = cls;
            }
            classCache.put(cls, new Pair(489, 124));
        }
        {
            Class cls = cachedClassIv;
            if (cls == null) {
                cls = loadClass("ve");
                cachedClassIv = cls;
            }
            classCache.put(cls, new Pair(490, 124));
        }
        {
            Class cls = cachedClassIw;
            if (cls == null) {
                cls = loadClass("vf");
                cachedClassIw = cls;
            }
            classCache.put(cls, new Pair(491, 124));
        }
        {
            Class cls = cachedClassIx;
            if (cls == null) {
                cls = loadClass("vg");
                cachedClassIx = cls;
            }
            classCache.put(cls, new Pair(492, 124));
        }
        {
            Class cls = cachedClassIy;
            if (cls == null) {
                cls = loadClass("vh");
                cachedClassIy = cls;
            }
            classCache.put(cls, new Pair(493, 124));
        }
        {
            Class cls = cachedClassIz;
            if (cls == null) {
                cls = loadClass("vi");
                cachedClassIz = cls;
            }
            classCache.put(cls, new Pair(494, 124));
        }
        {
            Class cls = cachedClassIUpperA;
            if (cls == null) {
                cls = loadClass("vj");
                cachedClassIUpperA = cls;
            }
            classCache.put(cls, new Pair(495, 124));
        }
        {
            Class cls = cachedClassIUpperB;
            if (cls == null) {
                cls = loadClass("vl");
                cachedClassIUpperB = cls;
            }
            classCache.put(cls, new Pair(496, 124));
        }
        {
            Class cls = cachedClassIUpperC;
            if (cls == null) {
                cls = loadClass("vm");
                cachedClassIUpperC = cls;
            }
            classCache.put(cls, new Pair(497, 124));
        }
        {
            Class cls = cachedClassIUpperD;
            if (cls == null) {
                cls = loadClass("vn");
                cachedClassIUpperD = cls;
            }
            classCache.put(cls, new Pair(498, 124));
        }
        {
            Class cls = cachedClassIUpperE;
            if (cls == null) {
                cls = loadClass("vo");
                cachedClassIUpperE = cls;
            }
            classCache.put(cls, new Pair(499, 124));
        }
        {
            Class cls = cachedClassIUpperF;
            if (cls == null) {
                cls = loadClass("vp");
                cachedClassIUpperF = cls;
            }
            classCache.put(cls, new Pair(500, 124));
        }
        {
            Class cls = cachedClassIUpperG;
            if (cls == null) {
                cls = loadClass("vq");
                cachedClassIUpperG = cls;
            }
            classCache.put(cls, new Pair(501, 124));
        }
        {
            Class cls = cachedClassIUpperH;
            if (cls == null) {
                cls = loadClass("wj");
                cachedClassIUpperH = cls;
            }
            classCache.put(cls, new Pair(502, 124));
        }
        {
            Class cls = cachedClassIUpperI;
            if (cls == null) {
                cls = loadClass("xl");
                cachedClassIUpperI = cls;
            }
            classCache.put(cls, new Pair(503, 125));
        }
        {
            Class cls = cachedClassIUpperJ;
            if (cls == null) {
                cls = loadClass("xm");
                cachedClassIUpperJ = cls;
            }
            classCache.put(cls, new Pair(504, 125));
        }
        {
            Class cls = cachedClassIUpperK;
            if (cls == null) {
                cls = loadClass("sk");
                cachedClassIUpperK = cls;
            }
            classCache.put(cls, new Pair(505, 126));
        }
        {
            Class cls = cachedClassIUpperL;
            if (cls == null) {
                cls = loadClass("tb");
                cachedClassIUpperL = cls;
            }
            classCache.put(cls, new Pair(506, 126));
        }
        {
            Class cls = cachedClassIUpperM;
            if (cls == null) {
                cls = loadClass("tc");
                cachedClassIUpperM = cls;
            }
            classCache.put(cls, new Pair(507, 126));
        }
        {
            Class cls = cachedClassIUpperN;
            if (cls == null) {
                cls = loadClass("yx");
                cachedClassIUpperN = cls;
            }
            classCache.put(cls, new Pair(508, 126));
        }
        {
            Class cls = cachedClassIUpperO;
            if (cls == null) {
                cls = loadClass("adu");
                cachedClassIUpperO = cls;
            }
            classCache.put(cls, new Pair(509, 126));
        }
        {
            Class cls = cachedClassIUpperP;
            if (cls == null) {
                cls = loadClass("adv");
                cachedClassIUpperP = cls;
            }
            classCache.put(cls, new Pair(510, 126));
        }
        {
            Class cls = cachedClassIUpperQ;
            if (cls == null) {
                cls = loadClass("adw");
                cachedClassIUpperQ = cls;
            }
            classCache.put(cls, new Pair(511, 126));
        }
        {
            Class cls = cachedClassIUpperR;
            if (cls == null) {
                cls = loadClass("adx");
                cachedClassIUpperR = cls;
            }
            classCache.put(cls, new Pair(512, 126));
        }
        {
            Class cls = cachedClassIUpperS;
            if (cls == null) {
                cls = loadClass("ady");
                cachedClassIUpperS = cls;
            }
            classCache.put(cls, new Pair(513, 126));
        }
        {
            Class cls = cachedClassIUpperT;
            if (cls == null) {
                cls = loadClass("adz");
                cachedClassIUpperT = cls;
            }
            classCache.put(cls, new Pair(514, 126));
        }
        {
            Class cls = cachedClassIUpperU;
            if (cls == null) {
                cls = loadClass("aea");
                cachedClassIUpperU = cls;
            }
            classCache.put(cls, new Pair(515, 126));
        }
        {
            Class cls = cachedClassIUpperV;
            if (cls == null) {
                cls = loadClass("aeb");
                cachedClassIUpperV = cls;
            }
            classCache.put(cls, new Pair(516, 126));
        }
        {
            Class cls = cachedClassIUpperW;
            if (cls == null) {
                cls = loadClass("afq");
                cachedClassIUpperW = cls;
            }
            classCache.put(cls, new Pair(517, 126));
        }
        {
            Class cls = cachedClassIUpperX;
            if (cls == null) {
                cls = loadClass("vk");
                cachedClassIUpperX = cls;
            }
            classCache.put(cls, new Pair(518, 129));
        }
        {
            Class cls = cachedClassIUpperY;
            if (cls == null) {
                cls = loadClass("wv");
                cachedClassIUpperY = cls;
            }
            classCache.put(cls, new Pair(519, 129));
        }
        {
            Class cls = cachedClassIUpperZ;
            if (cls == null) {
                cls = loadClass("ww");
                cachedClassIUpperZ = cls;
            }
            classCache.put(cls, new Pair(520, 129));
        }
        {
            Class cls = cachedClassJa;
            if (cls == null) {
                cls = loadClass("pm");
                cachedClassJa = cls;
            }
            classCache.put(cls, new Pair(521, 130));
        }
        {
            Class cls = cachedClassJb;
            if (cls == null) {
                cls = loadClass("pk");
                cachedClassJb = cls;
            }
            // This is the last class entry (522). Any class added after it should take 523, and
            // its second number should be at least 131 to keep the order.
            classCache.put(cls, new Pair(522, 131));
        }
        // A second table maps constants of the imported enum-like types to entries. Their first
        // numbers are negative, so they can never clash with the positive class codes above.
        classNameIndex = new Hashtable<>();
        // Constant codes run downward from -1 with no gaps, ending at -451. The next new constant
        // would take -452. A constant is looked up by its own value, so two constants that are
        // equal would share one slot, and the later put would replace the earlier entry.
        classNameIndex.put(CandleAggregation.m, new Pair(-1, 1));
        classNameIndex.put(CandleAggregation.h, new Pair(-2, 1));
        classNameIndex.put(CandleAggregation.i, new Pair(-3, 1));
        classNameIndex.put(CandleAggregation.j, new Pair(-4, 1));
        classNameIndex.put(CandleAggregation.l, new Pair(-5, 1));
        classNameIndex.put(CandleAggregation.c, new Pair(-6, 1));
        classNameIndex.put(CandleAggregation.e, new Pair(-7, 1));
        classNameIndex.put(CandleAggregation.g, new Pair(-8, 1));
        classNameIndex.put(CandleAggregation.d, new Pair(-9, 1));
        classNameIndex.put(CandleAggregation.o, new Pair(-10, 1));
        classNameIndex.put(CandleAggregation.n, new Pair(-11, 1));
        classNameIndex.put(ScaleEvent.f, new Pair(-12, 1));
        classNameIndex.put(ScaleEvent.j, new Pair(-13, 1));
        classNameIndex.put(ScaleEvent.l, new Pair(-14, 1));
        classNameIndex.put(ScaleEvent.i, new Pair(-15, 1));
        classNameIndex.put(ScaleEvent.n, new Pair(-16, 1));
        classNameIndex.put(ErrorType.b, new Pair(-17, 1));
        classNameIndex.put(ErrorType.d, new Pair(-18, 1));
        classNameIndex.put(ErrorType.a, new Pair(-19, 1));
        classNameIndex.put(ErrorType.c, new Pair(-20, 1));
        classNameIndex.put(LanguageEnum.b, new Pair(-21, 1));
        classNameIndex.put(LanguageEnum.c, new Pair(-22, 1));
        classNameIndex.put(LanguageEnum.a, new Pair(-23, 1));
        classNameIndex.put(PlatformEnum.b, new Pair(-24, 1));
        classNameIndex.put(PlatformEnum.c, new Pair(-25, 1));
        classNameIndex.put(PlatformEnum.a, new Pair(-26, 1));
        classNameIndex.put(VendorEnum.b, new Pair(-27, 1));
        classNameIndex.put(VendorEnum.a, new Pair(-28, 1));
        classNameIndex.put(OrderExpirationEnum.b, new Pair(-29, 1));
        classNameIndex.put(OrderExpirationEnum.c, new Pair(-30, 1));
        classNameIndex.put(OrderExpirationEnum.d, new Pair(-31, 1));
        classNameIndex.put(OrderExpirationEnum.a, new Pair(-32, 1));
        classNameIndex.put(OrderOperationEnum.a, new Pair(-33, 1));
        classNameIndex.put(OrderOperationEnum.b, new Pair(-34, 1));
        classNameIndex.put(OrderStatusEnum.c, new Pair(-35, 1));
        classNameIndex.put(OrderStatusEnum.h, new Pair(-36, 1));
        classNameIndex.put(OrderStatusEnum.j, new Pair(-37, 1));
        classNameIndex.put(OrderStatusEnum.l, new Pair(-38, 1));
        classNameIndex.put(OrderStatusEnum.b, new Pair(-39, 1));
        classNameIndex.put(OrderStatusEnum.m, new Pair(-40, 1));
        classNameIndex.put(OrderStatusEnum.k, new Pair(-41, 1));
        classNameIndex.put(OrderStatusEnum.a, new Pair(-42, 1));
        classNameIndex.put(OrderStatusEnum.g, new Pair(-43, 1));
        classNameIndex.put(OrderStatusEnum.e, new Pair(-44, 1));
        classNameIndex.put(OrderStatusEnum.f, new Pair(-45, 1));
        classNameIndex.put(OrderStatusEnum.d, new Pair(-46, 1));
        classNameIndex.put(OrderStatusEnum.i, new Pair(-47, 1));
        classNameIndex.put(OrderTypeEnum.b, new Pair(-48, 1));
        classNameIndex.put(OrderTypeEnum.d, new Pair(-49, 1));
        classNameIndex.put(OrderTypeEnum.c, new Pair(-50, 1));
        classNameIndex.put(OrderTypeEnum.e, new Pair(-51, 1));
        classNameIndex.put(OrderTypeEnum.f, new Pair(-52, 1));
        classNameIndex.put(OrderTypeEnum.g, new Pair(-53, 1));
        classNameIndex.put(OrderTypeEnum.h, new Pair(-54, 1));
        classNameIndex.put(OrderTypeEnum.a, new Pair(-55, 1));
        // MapField constants are listed in a mixed member order. The code each one gets depends on
        // its place in this list, not on its name, so reordering these lines changes the codes.
        classNameIndex.put(MapField.c, new Pair(-56, 1));
        classNameIndex.put(MapField.p, new Pair(-57, 1));
        classNameIndex.put(MapField.w, new Pair(-58, 1));
        classNameIndex.put(MapField.R, new Pair(-59, 1));
        classNameIndex.put(MapField.b, new Pair(-60, 1));
        classNameIndex.put(MapField.o, new Pair(-61, 1));
        classNameIndex.put(MapField.Z, new Pair(-62, 1));
        classNameIndex.put(MapField.A, new Pair(-63, 1));
        classNameIndex.put(MapField.G, new Pair(-64, 1));
        classNameIndex.put(MapField.i, new Pair(-65, 1));
        classNameIndex.put(MapField.S, new Pair(-66, 1));
        classNameIndex.put(MapField.J, new Pair(-67, 1));
        classNameIndex.put(MapField.M, new Pair(-68, 1));
        classNameIndex.put(MapField.n, new Pair(-69, 1));
        classNameIndex.put(MapField.H, new Pair(-70, 1));
        classNameIndex.put(MapField.ac, new Pair(-71, 1));
        classNameIndex.put(MapField.v, new Pair(-72, 1));
        classNameIndex.put(MapField.T, new Pair(-73, 1));
        classNameIndex.put(MapField.f, new Pair(-74, 1));
        classNameIndex.put(MapField.j, new Pair(-75, 1));
        classNameIndex.put(MapField.ab, new Pair(-76, 1));
        classNameIndex.put(MapField.d, new Pair(-77, 1));
        classNameIndex.put(MapField.q, new Pair(-78, 1));
        classNameIndex.put(MapField.g, new Pair(-79, 1));
        classNameIndex.put(MapField.k, new Pair(-80, 1));
        classNameIndex.put(MapField.Q, new Pair(-81, 1));
        classNameIndex.put(MapField.a, new Pair(-82, 1));
        classNameIndex.put(MapField.X, new Pair(-83, 1));
        classNameIndex.put(MapField.e, new Pair(-84, 1));
        classNameIndex.put(MapField.aa, new Pair(-85, 1));
        classNameIndex.put(MapField.I, new Pair(-86, 1));
        classNameIndex.put(MapField.h, new Pair(-87, 1));
        classNameIndex.put(MapField.t, new Pair(-88, 1));
        classNameIndex.put(MapField.D, new Pair(-89, 1));
        classNameIndex.put(MapField.L, new Pair(-90, 1));
        classNameIndex.put(MapField.B, new Pair(-91, 1));
        classNameIndex.put(MapField.m, new Pair(-92, 1));
        classNameIndex.put(MapField.E, new Pair(-93, 1));
        classNameIndex.put(MapField.F, new Pair(-94, 1));
        classNameIndex.put(MapField.O, new Pair(-95, 1));
        classNameIndex.put(MapField.N, new Pair(-96, 1));
        classNameIndex.put(MapField.P, new Pair(-97, 1));
        classNameIndex.put(MapField.y, new Pair(-98, 1));
        classNameIndex.put(MapField.z, new Pair(-99, 1));
        classNameIndex.put(MapField.C, new Pair(-100, 1));
        classNameIndex.put(MapField.V, new Pair(-101, 1));
        classNameIndex.put(MapField.s, new Pair(-102, 1));
        classNameIndex.put(MapField.K, new Pair(-103, 1));
        classNameIndex.put(MapField.U, new Pair(-104, 1));
        classNameIndex.put(MapField.ad, new Pair(-105, 1));
        classNameIndex.put(MapField.W, new Pair(-106, 1));
        classNameIndex.put(MapField.x, new Pair(-107, 1));
        classNameIndex.put(MapField.u, new Pair(-108, 1));
        classNameIndex.put(MapField.r, new Pair(-109, 1));
        classNameIndex.put(MapField.Y, new Pair(-110, 1));
        classNameIndex.put(MapField.l, new Pair(-111, 1));
        // From here the second number rises again, in the same non-decreasing way as the class
        // table. For example, -112 to -114 take 4, and -115 and -116 take 7.
        classNameIndex.put(InstrumentsSearchTypeEnum.b, new Pair(-112, 4));
        classNameIndex.put(InstrumentsSearchTypeEnum.a, new Pair(-113, 4));
        classNameIndex.put(InstrumentsSearchTypeEnum.c, new Pair(-114, 4));
        classNameIndex.put(PositionActionEnum.b, new Pair(-115, 7));
        classNameIndex.put(PositionActionEnum.a, new Pair(-116, 7));
        classNameIndex.put(ScaleEvent.c, new Pair(-117, 13));
        classNameIndex.put(ScaleEvent.b, new Pair(-118, 13));
        classNameIndex.put(ScaleEvent.d, new Pair(-119, 13));
        classNameIndex.put(VendorEnum.d, new Pair(-120, 25));
        classNameIndex.put(VendorEnum.c, new Pair(-121, 25));
        classNameIndex.put(EventSeverity.d, new Pair(-122, 26));
        classNameIndex.put(EventSeverity.c, new Pair(-123, 26));
        classNameIndex.put(EventSeverity.b, new Pair(-124, 26));
        classNameIndex.put(EventSeverity.a, new Pair(-125, 26));
        classNameIndex.put(EventType.a, new Pair(-126, 26));
        classNameIndex.put(EventType.c, new Pair(-127, 26));
        classNameIndex.put(EventType.e, new Pair(-128, 26));
        classNameIndex.put(EventType.g, new Pair(-129, 26));
        // OrderStatusEnum appears again in a later group. The same type can have members spread
        // across several second-number values; each member still gets one entry.
        classNameIndex.put(OrderStatusEnum.r, new Pair(-130, 27));
        classNameIndex.put(OrderStatusEnum.q, new Pair(-131, 27));
        classNameIndex.put(OrderStatusEnum.u, new Pair(-132, 27));
        classNameIndex.put(OrderStatusEnum.s, new Pair(-133, 27));
        classNameIndex.put(OrderStatusEnum.o, new Pair(-134, 27));
        classNameIndex.put(OrderStatusEnum.t, new Pair(-135, 27));
        classNameIndex.put(OrderStatusEnum.n, new Pair(-136, 27));
        classNameIndex.put(OrderStatusEnum.p, new Pair(-137, 27));
        classNameIndex.put(CandleAggregation.f, new Pair(-138, 32));
        classNameIndex.put(ScaleEvent.h, new Pair(-139, 32));
        classNameIndex.put(ScaleEvent.g, new Pair(-140, 32));
        classNameIndex.put(ScaleEvent.k, new Pair(-141, 32));
        classNameIndex.put(ScaleEvent.e, new Pair(-142, 32));
        classNameIndex.put(ScaleEvent.o, new Pair(-143, 32));
        classNameIndex.put(ScaleEvent.m, new Pair(-144, 32));
        classNameIndex.put(StopTypeEnum.c, new Pair(-145, 35));
        classNameIndex.put(StopTypeEnum.b, new Pair(-146, 35));
        classNameIndex.put(StopTypeEnum.a, new Pair(-147, 35));
        classNameIndex.put(OrderTargetEnum.c, new Pair(-148, 37));
        classNameIndex.put(OrderTargetEnum.b, new Pair(-149, 37));
        classNameIndex.put(OrderTargetEnum.d, new Pair(-150, 37));
        classNameIndex.put(OrderTargetEnum.a, new Pair(-151, 37));
        classNameIndex.put(OrderEditorAction.c, new Pair(-152, 39));
        classNameIndex.put(OrderEditorAction.a, new Pair(-153, 39));
        classNameIndex.put(OrderEditorAction.b, new Pair(-154, 39));
        classNameIndex.put(PositionSide.b, new Pair(-155, 46));
        classNameIndex.put(PositionSide.c, new Pair(-156, 46));
        classNameIndex.put(PositionSide.d, new Pair(-157, 46));
        classNameIndex.put(PositionSide.a, new Pair(-158, 46));
        classNameIndex.put(InstrumentTradingStatus.c, new Pair(-159, 48));
        classNameIndex.put(InstrumentTradingStatus.d, new Pair(-160, 48));
        classNameIndex.put(InstrumentTradingStatus.b, new Pair(-161, 48));
        classNameIndex.put(InstrumentTradingStatus.a, new Pair(-162, 48));
        classNameIndex.put(HeatMapParametersEnum.d, new Pair(-163, 49));
        classNameIndex.put(HeatMapParametersEnum.i, new Pair(-164, 49));
        classNameIndex.put(HeatMapParametersEnum.c, new Pair(-165, 49));
        classNameIndex.put(HeatMapParametersEnum.h, new Pair(-166, 49));
        classNameIndex.put(HeatMapParametersEnum.a, new Pair(-167, 49));
        classNameIndex.put(HeatMapParametersEnum.f, new Pair(-168, 49));
        classNameIndex.put(HeatMapParametersEnum.g, new Pair(-169, 49));
        classNameIndex.put(HeatMapParametersEnum.j, new Pair(-170, 49));
        classNameIndex.put(HeatMapParametersEnum.e, new Pair(-171, 49));
        classNameIndex.put(HeatMapParametersEnum.l, new Pair(-172, 49));
        classNameIndex.put(HeatMapParametersEnum.k, new Pair(-173, 49));
        classNameIndex.put(HeatMapParametersEnum.b, new Pair(-174, 49));
        classNameIndex.put(OrderGroupTypeEnum.c, new Pair(-175, 53));
        classNameIndex.put(OrderGroupTypeEnum.e, new Pair(-176, 53));
        classNameIndex.put(OrderGroupTypeEnum.d, new Pair(-177, 53));
        classNameIndex.put(OrderGroupTypeEnum.b, new Pair(-178, 53));
        classNameIndex.put(OrderGroupTypeEnum.a, new Pair(-179, 53));
        classNameIndex.put(OrderEntryType.c, new Pair(-180, 57));
        classNameIndex.put(OrderEntryType.b, new Pair(-181, 57));
        classNameIndex.put(OrderEntryType.f, new Pair(-182, 57));
        classNameIndex.put(OrderEntryType.d, new Pair(-183, 57));
        classNameIndex.put(OrderEntryType.i, new Pair(-184, 57));
        classNameIndex.put(OrderEntryType.h, new Pair(-185, 57));
        classNameIndex.put(OrderEntryType.e, new Pair(-186, 57));
        classNameIndex.put(OrderEntryType.a, new Pair(-187, 57));
        classNameIndex.put(OrderEntryType.g, new Pair(-188, 59));
        classNameIndex.put(OrderStatusEnum.v, new Pair(-189, 60));
        classNameIndex.put(OrderExpirationEnum.e, new Pair(-190, 62));
        classNameIndex.put(OrderExpirationEnum.f, new Pair(-191, 63));
        classNameIndex.put(UserSettingsEnum.b, new Pair(-192, 63));
        classNameIndex.put(UserSettingsEnum.a, new Pair(-193, 63));
        classNameIndex.put(EventType.i, new Pair(-194, 64));
        classNameIndex.put(MarginCallEventType.f, new Pair(-195, 64));
        classNameIndex.put(MarginCallEventType.e, new Pair(-196, 64));
        classNameIndex.put(MarginCallEventType.d, new Pair(-197, 64));
        classNameIndex.put(MarginCallEventType.b, new Pair(-198, 64));
        classNameIndex.put(MarginCallEventType.c, new Pair(-199, 64));
        classNameIndex.put(MarginCallEventType.a, new Pair(-200, 64));
        classNameIndex.put(StakeType.a, new Pair(-201, 66));
        classNameIndex.put(StakeType.b, new Pair(-202, 66));
        classNameIndex.put(StakeType.c, new Pair(-203, 66));
        classNameIndex.put(SignUpModeEnum.c, new Pair(-204, 66));
        classNameIndex.put(SignUpModeEnum.b, new Pair(-205, 66));
        classNameIndex.put(SignUpModeEnum.a, new Pair(-206, 66));
        classNameIndex.put(OrderEntryType.k, new Pair(-207, 66));
        classNameIndex.put(InstrumentPropertyEnum.i, new Pair(-208, 66));
        classNameIndex.put(InstrumentPropertyEnum.b, new Pair(-209, 66));
        classNameIndex.put(InstrumentPropertyEnum.h, new Pair(-210, 66));
        classNameIndex.put(InstrumentPropertyEnum.g, new Pair(-211, 66));
        classNameIndex.put(InstrumentPropertyEnum.c, new Pair(-212, 66));
        classNameIndex.put(InstrumentPropertyEnum.j, new Pair(-213, 66));
        classNameIndex.put(InstrumentPropertyEnum.f, new Pair(-214, 66));
        classNameIndex.put(InstrumentPropertyEnum.m, new Pair(-215, 66));
        classNameIndex.put(InstrumentPropertyEnum.e, new Pair(-216, 66));
        classNameIndex.put(InstrumentPropertyEnum.l, new Pair(-217, 66));
        classNameIndex.put(InstrumentPropertyEnum.k, new Pair(-218, 66));
        classNameIndex.put(InstrumentPropertyEnum.a, new Pair(-219, 66));
        classNameIndex.put(InstrumentPropertyEnum.d, new Pair(-220, 66));
        classNameIndex.put(OrdersGroup.c, new Pair(-221, 66));
        classNameIndex.put(OrdersGroup.b, new Pair(-222, 66));
        classNameIndex.put(OrdersGroup.a, new Pair(-223, 66));
        classNameIndex.put(MarketType.b, new Pair(-224, 66));
        classNameIndex.put(MarketType.a, new Pair(-225, 66));
        classNameIndex.put(OrderExpirationEnum.j, new Pair(-226, 66));
        classNameIndex.put(OrderExpirationEnum.h, new Pair(-227, 66));
        classNameIndex.put(OrderExpirationEnum.i, new Pair(-228, 66));
        classNameIndex.put(OrderExpirationEnum.g, new Pair(-229, 66));
        classNameIndex.put(PositionsGroupEnum.c, new Pair(-230, 66));
        classNameIndex.put(PositionsGroupEnum.b, new Pair(-231, 66));
        classNameIndex.put(PositionsGroupEnum.a, new Pair(-232, 66));
        classNameIndex.put(CandlePriceEnum.c, new Pair(-233, 66));
        classNameIndex.put(CandlePriceEnum.b, new Pair(-234, 66));
        classNameIndex.put(CandlePriceEnum.a, new Pair(-235, 66));
        classNameIndex.put(CandlePriceEnum.d, new Pair(-236, 66));
        classNameIndex.put(CandlePriceEnum.e, new Pair(-237, 66));
        classNameIndex.put(AlertNotificationType.d, new Pair(-238, 67));
        classNameIndex.put(AlertNotificationType.a, new Pair(-239, 67));
        classNameIndex.put(AlertNotificationType.b, new Pair(-240, 67));
        classNameIndex.put(AlertNotificationType.c, new Pair(-241, 67));
        classNameIndex.put(AlertStatus.a, new Pair(-242, 67));
        classNameIndex.put(AlertStatus.c, new Pair(-243, 67));
        classNameIndex.put(AlertStatus.e, new Pair(-244, 67));
        classNameIndex.put(AlertStatus.d, new Pair(-245, 67));
        classNameIndex.put(AlertStatus.b, new Pair(-246, 67));
        classNameIndex.put(AlertStatus.f, new Pair(-247, 67));
        classNameIndex.put(AlertType.a, new Pair(-248, 67));
        classNameIndex.put(AlertType.b, new Pair(-249, 67));
        classNameIndex.put(AlertType.c, new Pair(-250, 67));
        classNameIndex.put(AlertActionEnum.c, new Pair(-251, 67));
        classNameIndex.put(AlertActionEnum.b, new Pair(-252, 67));
        classNameIndex.put(AlertActionEnum.d, new Pair(-253, 67));
        classNameIndex.put(AlertActionEnum.a, new Pair(-254, 67));
        classNameIndex.put(ArithmeticOperator.d, new Pair(-255, 67));
        classNameIndex.put(ArithmeticOperator.b, new Pair(-256, 67));
        classNameIndex.put(ArithmeticOperator.c, new Pair(-257, 67));
        classNameIndex.put(ArithmeticOperator.a, new Pair(-258, 67));
        classNameIndex.put(BooleanOperator.b, new Pair(-259, 67));
        classNameIndex.put(BooleanOperator.a, new Pair(-260, 67));
        classNameIndex.put(ComparatorOperator.c, new Pair(-261, 67));
        classNameIndex.put(ComparatorOperator.a, new Pair(-262, 67));
        classNameIndex.put(ComparatorOperator.e, new Pair(-263, 67));
        classNameIndex.put(ComparatorOperator.b, new Pair(-264, 67));
        classNameIndex.put(ComparatorOperator.f, new Pair(-265, 67));
        classNameIndex.put(ComparatorOperator.d, new Pair(-266, 67));
        classNameIndex.put(MarketField.y, new Pair(-267, 67));
        classNameIndex.put(MarketField.z, new Pair(-268, 67));
        classNameIndex.put(MarketField.C, new Pair(-269, 67));
        classNameIndex.put(MarketField.N, new Pair(-270, 67));
        classNameIndex.put(MarketField.D, new Pair(-271, 67));
        classNameIndex.put(MarketField.E, new Pair(-272, 67));
        classNameIndex.put(MarketField.A, new Pair(-273, 67));
        classNameIndex.put(MarketField.B, new Pair(-274, 67));
        classNameIndex.put(MarketField.x, new Pair(-275, 67));
        classNameIndex.put(MarketField.F, new Pair(-276, 67));
        classNameIndex.put(MarketField.G, new Pair(-277, 67));
        classNameIndex.put(MarketField.H, new Pair(-278, 67));
        classNameIndex.put(MarketField.I, new Pair(-279, 67));
        classNameIndex.put(MarketField.J, new Pair(-280, 67));
        classNameIndex.put(MarketField.K, new Pair(-281, 67));
        classNameIndex.put(MarketField.L, new Pair(-282, 67));
        classNameIndex.put(MarketField.M, new Pair(-283, 67));
        classNameIndex.put(MarketField.n, new Pair(-284, 67));
        classNameIndex.put(MarketField.o, new Pair(-285, 67));
        classNameIndex.put(MarketField.q, new Pair(-286, 67));
        classNameIndex.put(MarketField.p, new Pair(-287, 67));
        classNameIndex.put(MarketField.r, new Pair(-288, 67));
        classNameIndex.put(MarketField.m, new Pair(-289, 67));
        classNameIndex.put(MarketField.w, new Pair(-290, 67));
        classNameIndex.put(MarketField.b, new Pair(-291, 67));
        classNameIndex.put(MarketField.d, new Pair(-292, 67));
        classNameIndex.put(MarketField.a, new Pair(-293, 67));
        classNameIndex.put(MarketField.c, new Pair(-294, 67));
        classNameIndex.put(MarketField.j, new Pair(-295, 67));
        classNameIndex.put(MarketField.h, new Pair(-296, 67));
        classNameIndex.put(MarketField.i, new Pair(-297, 67));
        classNameIndex.put(MarketField.g, new Pair(-298, 67));
        classNameIndex.put(MarketField.l, new Pair(-299, 67));
        classNameIndex.put(MarketField.k, new Pair(-300, 67));
        classNameIndex.put(MarketField.f, new Pair(-301, 67));
        classNameIndex.put(MarketField.e, new Pair(-302, 67));
        classNameIndex.put(MarketField.u, new Pair(-303, 67));
        classNameIndex.put(MarketField.t, new Pair(-304, 67));
        classNameIndex.put(MarketField.v, new Pair(-305, 67));
        classNameIndex.put(MarketField.s, new Pair(-306, 67));
        classNameIndex.put(OperandTypeEnum.d, new Pair(-307, 67));
        classNameIndex.put(OperandTypeEnum.f, new Pair(-308, 67));
        classNameIndex.put(OperandTypeEnum.a, new Pair(-309, 67));
        classNameIndex.put(OperandTypeEnum.c, new Pair(-310, 67));
        classNameIndex.put(OperandTypeEnum.b, new Pair(-311, 67));
        classNameIndex.put(OperandTypeEnum.e, new Pair(-312, 67));
        classNameIndex.put(OperandTypeEnum.g, new Pair(-313, 67));
        classNameIndex.put(OperandTypeEnum.h, new Pair(-314, 67));
        classNameIndex.put(OrderEditorAction.d, new Pair(-315, 67));
        classNameIndex.put(EventType.b, new Pair(-316, 67));
        classNameIndex.put(EventType.d, new Pair(-317, 67));
        classNameIndex.put(EventType.f, new Pair(-318, 67));
        classNameIndex.put(EventType.h, new Pair(-319, 67));
        classNameIndex.put(EventType.j, new Pair(-320, 68));
        classNameIndex.put(AlertEventTypeEnum.c, new Pair(-321, 68));
        classNameIndex.put(AlertEventTypeEnum.b, new Pair(-322, 68));
        classNameIndex.put(AlertEventTypeEnum.a, new Pair(-323, 68));
        classNameIndex.put(ProductStatusEnum.b, new Pair(-324, 68));
        classNameIndex.put(ProductStatusEnum.c, new Pair(-325, 68));
        classNameIndex.put(ProductStatusEnum.a, new Pair(-326, 68));
        classNameIndex.put(AccountMetricType.b, new Pair(-327, 69));
        classNameIndex.put(AccountMetricType.a, new Pair(-328, 69));
        classNameIndex.put(AccountMetricType.c, new Pair(-329, 69));
        classNameIndex.put(PlatformType.b, new Pair(-330, 73));
        classNameIndex.put(PlatformType.c, new Pair(-331, 73));
        classNameIndex.put(PlatformType.a, new Pair(-332, 73));
        classNameIndex.put(ShortSellType.e, new Pair(-333, 73));
        classNameIndex.put(ShortSellType.b, new Pair(-334, 73));
        classNameIndex.put(ShortSellType.c, new Pair(-335, 73));
        classNameIndex.put(ShortSellType.d, new Pair(-336, 73));
        classNameIndex.put(ShortSellType.a, new Pair(-337, 73));
        classNameIndex.put(EquityGroup.b, new Pair(-338, 74));
        classNameIndex.put(EquityGroup.c, new Pair(-339, 74));
        classNameIndex.put(EquityGroup.d, new Pair(-340, 74));
        classNameIndex.put(EquityGroup.e, new Pair(-341, 74));
        classNameIndex.put(EquityGroup.f, new Pair(-342, 74));
        classNameIndex.put(EquityGroup.g, new Pair(-343, 74));
        classNameIndex.put(EquityGroup.a, new Pair(-344, 74));
        classNameIndex.put(OrderEntryType.j, new Pair(-345, 74));
        classNameIndex.put(OptionSideEnum.c, new Pair(-346, 74));
        classNameIndex.put(OptionSideEnum.b, new Pair(-347, 74));
        classNameIndex.put(OptionSideEnum.a, new Pair(-348, 74));
        classNameIndex.put(ChainOrderType.b, new Pair(-349, 74));
        classNameIndex.put(ChainOrderType.a, new Pair(-350, 74));
        classNameIndex.put(InstrumentsFilterEnum.b, new Pair(-351, 74));
        classNameIndex.put(InstrumentsFilterEnum.d, new Pair(-352, 74));
        classNameIndex.put(InstrumentsFilterEnum.g, new Pair(-353, 74));
        classNameIndex.put(InstrumentsFilterEnum.f, new Pair(-354, 74));
        classNameIndex.put(InstrumentsFilterEnum.c, new Pair(-355, 74));
        classNameIndex.put(InstrumentsFilterEnum.a, new Pair(-356, 74));
        classNameIndex.put(InstrumentsFilterEnum.e, new Pair(-357, 74));
        classNameIndex.put(UserSettingsEnum.c, new Pair(-358, 75));
        classNameIndex.put(PushSettingsEnum.b, new Pair(-359, 76));
        classNameIndex.put(PushSettingsEnum.f, new Pair(-360, 76));
        classNameIndex.put(PushSettingsEnum.c, new Pair(-361, 76));
        classNameIndex.put(PushSettingsEnum.a, new Pair(-362, 76));
        classNameIndex.put(PushSettingsEnum.e, new Pair(-363, 76));
        classNameIndex.put(PushSettingsEnum.d, new Pair(-364, 76));
        classNameIndex.put(SignUpModeEnum.d, new Pair(-365, 77));
        classNameIndex.put(NewsRequestType.b, new Pair(-366, 77));
        classNameIndex.put(NewsRequestType.c, new Pair(-367, 77));
        classNameIndex.put(NewsRequestType.a, new Pair(-368, 77));
        classNameIndex.put(NewsSide.a, new Pair(-369, 77));
        classNameIndex.put(NewsSide.b, new Pair(-370, 77));
        classNameIndex.put(NewsSide.c, new Pair(-371, 77));
        classNameIndex.put(OrdersGroup.d, new Pair(-372, 77));
        classNameIndex.put(PositionsGroupEnum.d, new Pair(-373, 77));
        classNameIndex.put(PushSettingsRequestTypeEnum.b, new Pair(-374, 77));
        classNameIndex.put(PushSettingsRequestTypeEnum.a, new Pair(-375, 77));
        classNameIndex.put(PushSettingsRequestTypeEnum.c, new Pair(-376, 77));
        classNameIndex.put(TimeAndSalesAggregationType.b, new Pair(-377, 77));
        classNameIndex.put(TimeAndSalesAggregationType.f, new Pair(-378, 77));
        classNameIndex.put(TimeAndSalesAggregationType.a, new Pair(-379, 77));
        classNameIndex.put(RestorePasswordType.c, new Pair(-380, 77));
        classNameIndex.put(RestorePasswordType.b, new Pair(-381, 77));
        classNameIndex.put(RestorePasswordType.a, new Pair(-382, 77));
        classNameIndex.put(SearchTypeEnum.d, new Pair(-383, 78));
        classNameIndex.put(SearchTypeEnum.e, new Pair(-384, 78));
        classNameIndex.put(SearchTypeEnum.c, new Pair(-385, 78));
        classNameIndex.put(SearchTypeEnum.b, new Pair(-386, 78));
        classNameIndex.put(SearchTypeEnum.a, new Pair(-387, 78));
        classNameIndex.put(TimeAndSalesAggregationType.c, new Pair(-388, 78));
        classNameIndex.put(TimeAndSalesAggregationType.d, new Pair(-389, 78));
        classNameIndex.put(TimeAndSalesAggregationType.e, new Pair(-390, 78));
        classNameIndex.put(MoneyTransfersSide.c, new Pair(-391, 79));
        classNameIndex.put(MoneyTransfersSide.b, new Pair(-392, 79));
        classNameIndex.put(MoneyTransfersSide.a, new Pair(-393, 79));
        classNameIndex.put(TransferStatusEnum.c, new Pair(-394, 79));
        classNameIndex.put(TransferStatusEnum.d, new Pair(-395, 79));
        classNameIndex.put(TransferStatusEnum.b, new Pair(-396, 79));
        classNameIndex.put(TransferStatusEnum.e, new Pair(-397, 79));
        classNameIndex.put(TransferStatusEnum.a, new Pair(-398, 79));
        classNameIndex.put(CustodyType.c, new Pair(-399, 83));
        classNameIndex.put(CustodyType.b, new Pair(-400, 83));
        classNameIndex.put(CustodyType.a, new Pair(-401, 83));
        classNameIndex.put(InstrumentsFilterEnum.h, new Pair(-402, 84));
        classNameIndex.put(AgreementAction.b, new Pair(-403, 87));
        classNameIndex.put(AgreementAction.c, new Pair(-404, 87));
        classNameIndex.put(AgreementAction.a, new Pair(-405, 87));
        classNameIndex.put(InstrumentsFilterEnum.i, new Pair(-406, 88));
        classNameIndex.put(AccountMetricEnum.b, new Pair(-407, 92));
        classNameIndex.put(AccountMetricEnum.a, new Pair(-408, 92));
        classNameIndex.put(PlatformEnum.d, new Pair(-409, 99));
        classNameIndex.put(RestorePasswordType.d, new Pair(-410, 108));
        classNameIndex.put(WatchlistType.b, new Pair(-411, 110));
        classNameIndex.put(WatchlistType.a, new Pair(-412, 110));
        classNameIndex.put(InstrumentTradingStatus.e, new Pair(-413, 111));
        classNameIndex.put(TransferStatusEnum.f, new Pair(-414, 112));
        classNameIndex.put(ShortSellType.f, new Pair(-415, 115));
        classNameIndex.put(InstrumentsFilterEnum.l, new Pair(-416, 116));
        classNameIndex.put(InstrumentsFilterEnum.j, new Pair(-417, 116));
        classNameIndex.put(InstrumentsFilterEnum.k, new Pair(-418, 116));
        classNameIndex.put(CandleAggregation.p, new Pair(-419, 119));
        classNameIndex.put(CandleAggregation.b, new Pair(-420, 119));
        classNameIndex.put(IPOBidTypeEnum.e, new Pair(-421, 124));
        classNameIndex.put(IPOBidTypeEnum.a, new Pair(-422, 124));
        classNameIndex.put(IPOBidTypeEnum.c, new Pair(-423, 124));
        classNameIndex.put(IPOBidTypeEnum.d, new Pair(-424, 124));
        classNameIndex.put(IPOBidTypeEnum.b, new Pair(-425, 124));
        classNameIndex.put(IssueOrderRequestType.c, new Pair(-426, 124));
        classNameIndex.put(IssueOrderRequestType.a, new Pair(-427, 124));
        classNameIndex.put(IssueOrderRequestType.b, new Pair(-428, 124));
        classNameIndex.put(PaymentType.b, new Pair(-429, 124));
        classNameIndex.put(PaymentType.i, new Pair(-430, 124));
        classNameIndex.put(PaymentType.f, new Pair(-431, 124));
        classNameIndex.put(PaymentType.h, new Pair(-432, 124));
        classNameIndex.put(PaymentType.e, new Pair(-433, 124));
        classNameIndex.put(PaymentType.d, new Pair(-434, 124));
        classNameIndex.put(PaymentType.g, new Pair(-435, 124));
        classNameIndex.put(PaymentType.c, new Pair(-436, 124));
        classNameIndex.put(PaymentType.a, new Pair(-437, 124));
        classNameIndex.put(InstrumentsFilterEnum.m, new Pair(-438, 125));
        classNameIndex.put(OrderEntryType.l, new Pair(-439, 126));
        classNameIndex.put(OrderSideEnum.b, new Pair(-440, 126));
        classNameIndex.put(OrderSideEnum.c, new Pair(-441, 126));
        classNameIndex.put(OrderSideEnum.a, new Pair(-442, 126));
        classNameIndex.put(ContactSupportChannelEnum.b, new Pair(-443, 126));
        classNameIndex.put(ContactSupportChannelEnum.c, new Pair(-444, 126));
        classNameIndex.put(ContactSupportChannelEnum.a, new Pair(-445, 126));
        classNameIndex.put(ContactSupportSubjectEnum.c, new Pair(-446, 126));
        classNameIndex.put(ContactSupportSubjectEnum.f, new Pair(-447, 126));
        classNameIndex.put(ContactSupportSubjectEnum.e, new Pair(-448, 126));
        classNameIndex.put(ContactSupportSubjectEnum.b, new Pair(-449, 126));
        classNameIndex.put(ContactSupportSubjectEnum.d, new Pair(-450, 126));
        // This is the last constant (-451, second number 126). New constants belong after it, with
        // the next lower code and a second number of at least 126.
        classNameIndex.put(ContactSupportSubjectEnum.a, new Pair(-451, 126));
    }

    /**
     * Stores the given code as is. Any int is accepted, including zero and negatives, and it is
     * not checked against either static table.
     */
    public ProtocolCodes(int code) {
        this.code = code;
    }

    /**
     * Returns exactly the value given to the constructor.
     */
    public int getCode() {
        return code;
    }
}
