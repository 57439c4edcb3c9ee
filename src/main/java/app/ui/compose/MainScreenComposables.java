package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds composable lambda instances, built once when the class is first loaded and shared by every
 * caller.
 */
public abstract class MainScreenComposables {
    /**
     * Each field is assigned only in the static block below.
     */
    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;
    public static final ComposableLambda lambdaC;
    public static final ComposableLambda lambdaD;
    public static final ComposableLambda lambdaE;
    public static final ComposableLambda lambdaF;
    public static final ComposableLambda lambdaG;
    public static final ComposableLambda lambdaH;
    public static final ComposableLambda lambdaI;
    public static final ComposableLambda lambdaJ;
    public static final ComposableLambda lambdaK;
    public static final ComposableLambda lambdaL;
    public static final ComposableLambda lambdaM;
    public static final ComposableLambda lambdaN;
    public static final ComposableLambda lambdaO;
    public static final ComposableLambda lambdaP;
    public static final ComposableLambda lambdaQ;
    public static final ComposableLambda lambdaR;
    public static final ComposableLambda lambdaS;
    public static final ComposableLambda lambdaT;
    public static final ComposableLambda lambdaU;
    public static final ComposableLambda lambdaV;
    public static final ComposableLambda lambdaW;
    public static final ComposableLambda lambdaX;
    public static final ComposableLambda lambdaY;
    public static final ComposableLambda lambdaZ;
    public static final ComposableLambda lambdaAA;
    public static final ComposableLambda lambdaAB;
    public static final ComposableLambda lambdaAC;
    public static final ComposableLambda lambdaAD;

    static {
        // The first argument is the key given to composableLambdaInstance and the second passes
        // false for tracking. Every key here is distinct; keep a new entry's key distinct as well.
        lambdaA = ComposableLambdaKt.composableLambdaInstance(1450088469, false, ScreenSlots.appContent);
        // Bodies come either from ScreenSlots or MoreScreenSlots fields or from singleton instances.
        lambdaB = ComposableLambdaKt.composableLambdaInstance(-969170246, false, SurfaceContent.Companion.getInstance());
        lambdaC = ComposableLambdaKt.composableLambdaInstance(-1151598099, false, ScreenSlots.cancelLabel);
        lambdaD = ComposableLambdaKt.composableLambdaInstance(1801601542, false, PayPersonIconLambda.Companion.getINSTANCE());
        lambdaE = ComposableLambdaKt.composableLambdaInstance(-1227074051, false, TransactionsIconSingleton.INSTANCE);
        lambdaF = ComposableLambdaKt.composableLambdaInstance(965439742, false, ShareIconSingleton.INSTANCE);
        lambdaG = ComposableLambdaKt.composableLambdaInstance(469567525, false, SendButtonLabel.INSTANCE);
        lambdaH = ComposableLambdaKt.composableLambdaInstance(-877180627, false, ScreenSlots.smsPermissionText);
        lambdaI = ComposableLambdaKt.composableLambdaInstance(-1425465152, false, ScreenSlots.allowLabel);
        lambdaJ = ComposableLambdaKt.composableLambdaInstance(-1097917482, false, ScreenSlots.updateTitle);
        lambdaK = ComposableLambdaKt.composableLambdaInstance(281631401, false, ScreenSlots.updateText);
        lambdaL = ComposableLambdaKt.composableLambdaInstance(-1215554251, false, ScreenSlots.okLabel);
        lambdaM = ComposableLambdaKt.composableLambdaInstance(163994632, false, ScreenSlots.loadingItem);
        lambdaN = ComposableLambdaKt.composableLambdaInstance(516393685, false, ShopDetailsCardContent.Companion.getInstance());
        lambdaO = ComposableLambdaKt.composableLambdaInstance(-9028154, false, MoreScreenSlots.transactionsHeaderTitle);
        lambdaP = ComposableLambdaKt.composableLambdaInstance(1841721907, false, MoreScreenSlots.smsBannerText);
        lambdaQ = ComposableLambdaKt.composableLambdaInstance(-753544642, false, ScreenSlots.phonePermissionTitle);
        lambdaR = ComposableLambdaKt.composableLambdaInstance(558887159, false, MoreScreenSlots.incomeVsExpensesTitle);
        lambdaS = ComposableLambdaKt.composableLambdaInstance(1761322293, false, SendIconContent.Companion.getInstance());
        // Some singletons are reached through INSTANCE and others through instance; use whichever
        // name the class declares.
        lambdaT = ComposableLambdaKt.composableLambdaInstance(1292758939, false, SendButtonLabel.INSTANCE);
        lambdaU = ComposableLambdaKt.composableLambdaInstance(1497368627, false, ClearIconContent.INSTANCE);
        lambdaV = ComposableLambdaKt.composableLambdaInstance(-660341864, false, ContactsIconContent.INSTANCE);
        lambdaW = ComposableLambdaKt.composableLambdaInstance(1071051093, false, SendButtonLabelB.INSTANCE);
        lambdaX = ComposableLambdaKt.composableLambdaInstance(985647217, false, CloseIconContent.INSTANCE);
        lambdaY = ComposableLambdaKt.composableLambdaInstance(-1271222850, false, CloseIconLambda.Companion.getINSTANCE());
        lambdaZ = ComposableLambdaKt.composableLambdaInstance(-876457120, false, OpenSettingsLambda.Companion.getINSTANCE());
        lambdaAA = ComposableLambdaKt.composableLambdaInstance(-1347287792, false, MoreScreenSlots.summaryTitle);
        lambdaAB = ComposableLambdaKt.composableLambdaInstance(-1892160366, false, MoreScreenSlots.selectContactTitle);
        lambdaAC = ComposableLambdaKt.composableLambdaInstance(-1578304553, false, ScreenSlots.phonePermissionText);
        lambdaAD = ComposableLambdaKt.composableLambdaInstance(-1850740840, false, ScreenSlots.smsPermissionTitle);
    }
}
