/*
 * Holds thirty composable lambdas for the main screen, each created once in the static initializer
 * from a fixed key and a body held elsewhere. Callers read the fields directly, so every use of
 * one field shares the same ComposableLambda instance. The class is abstract with no instance
 * members and only serves as this holder. First access to any field runs the whole block, which
 * also initializes ScreenSlots, MoreScreenSlots and every other class it reads a body from.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainScreenComposables {
    public static final ComposableLambda appContent;
    public static final ComposableLambda lambdaB;
    public static final ComposableLambda cancelLabel;
    public static final ComposableLambda lambdaD;
    public static final ComposableLambda lambdaE;
    public static final ComposableLambda lambdaF;
    public static final ComposableLambda lambdaG;
    public static final ComposableLambda smsPermissionText;
    public static final ComposableLambda allowLabel;
    public static final ComposableLambda updateTitle;
    public static final ComposableLambda updateText;
    public static final ComposableLambda okLabel;
    public static final ComposableLambda loadingItem;
    public static final ComposableLambda lambdaN;
    public static final ComposableLambda transactionsHeaderTitle;
    public static final ComposableLambda smsBannerText;
    public static final ComposableLambda phonePermissionTitle;
    public static final ComposableLambda incomeVsExpensesTitle;
    public static final ComposableLambda lambdaS;
    public static final ComposableLambda lambdaT;
    public static final ComposableLambda lambdaU;
    public static final ComposableLambda lambdaV;
    public static final ComposableLambda lambdaW;
    public static final ComposableLambda lambdaX;
    public static final ComposableLambda lambdaY;
    public static final ComposableLambda lambdaZ;
    public static final ComposableLambda summaryTitle;
    public static final ComposableLambda selectContactTitle;
    public static final ComposableLambda phonePermissionText;
    public static final ComposableLambda smsPermissionTitle;

    static {
        // Key first, then the tracked flag, then the body; all thirty entries pass false, and each
        // of the thirty keys in this block is distinct.
        appContent = ComposableLambdaKt.composableLambdaInstance(1450088469, false, ScreenSlots.appContent);
        // Bodies come either from ScreenSlots or MoreScreenSlots fields or from singleton instances.
        lambdaB = ComposableLambdaKt.composableLambdaInstance(-969170246, false, SurfaceContent.Companion.getInstance());
        cancelLabel = ComposableLambdaKt.composableLambdaInstance(-1151598099, false, ScreenSlots.cancelLabel);
        // Bodies fetched through a Companion getter and those read from an INSTANCE field are both
        // evaluated here, once, during class initialization.
        lambdaD = ComposableLambdaKt.composableLambdaInstance(1801601542, false, PayPersonIconLambda.Companion.getINSTANCE());
        lambdaE = ComposableLambdaKt.composableLambdaInstance(-1227074051, false, TransactionsIconSingleton.INSTANCE);
        lambdaF = ComposableLambdaKt.composableLambdaInstance(965439742, false, ShareIconSingleton.INSTANCE);
        // lambdaG and lambdaT wrap the same SendButtonLabel.INSTANCE under different keys, so they
        // are two separate lambdas sharing one body; a change to that body shows up in both.
        lambdaG = ComposableLambdaKt.composableLambdaInstance(469567525, false, SendButtonLabel.INSTANCE);
        // smsPermissionText is built here and its title, smsPermissionTitle, at the end of the
        // block; the two are separate lambdas with separate keys.
        smsPermissionText = ComposableLambdaKt.composableLambdaInstance(-877180627, false, ScreenSlots.smsPermissionText);
        allowLabel = ComposableLambdaKt.composableLambdaInstance(-1425465152, false, ScreenSlots.allowLabel);
        updateTitle = ComposableLambdaKt.composableLambdaInstance(-1097917482, false, ScreenSlots.updateTitle);
        updateText = ComposableLambdaKt.composableLambdaInstance(281631401, false, ScreenSlots.updateText);
        okLabel = ComposableLambdaKt.composableLambdaInstance(-1215554251, false, ScreenSlots.okLabel);
        loadingItem = ComposableLambdaKt.composableLambdaInstance(163994632, false, ScreenSlots.loadingItem);
        lambdaN = ComposableLambdaKt.composableLambdaInstance(516393685, false, ShopDetailsCardContent.Companion.getInstance());
        transactionsHeaderTitle = ComposableLambdaKt.composableLambdaInstance(-9028154, false, MoreScreenSlots.transactionsHeaderTitle);
        smsBannerText = ComposableLambdaKt.composableLambdaInstance(1841721907, false, MoreScreenSlots.smsBannerText);
        // phonePermissionTitle here pairs with phonePermissionText near the end of the block,
        // again as two independent lambdas.
        phonePermissionTitle = ComposableLambdaKt.composableLambdaInstance(-753544642, false, ScreenSlots.phonePermissionTitle);
        incomeVsExpensesTitle = ComposableLambdaKt.composableLambdaInstance(558887159, false, MoreScreenSlots.incomeVsExpensesTitle);
        lambdaS = ComposableLambdaKt.composableLambdaInstance(1761322293, false, SendIconContent.Companion.getInstance());
        lambdaT = ComposableLambdaKt.composableLambdaInstance(1292758939, false, SendButtonLabel.INSTANCE);
        lambdaU = ComposableLambdaKt.composableLambdaInstance(1497368627, false, ClearIconContent.INSTANCE);
        lambdaV = ComposableLambdaKt.composableLambdaInstance(-660341864, false, ContactsIconContent.INSTANCE);
        // lambdaW uses SendButtonLabelB, a different body from the one lambdaG and lambdaT share.
        lambdaW = ComposableLambdaKt.composableLambdaInstance(1071051093, false, SendButtonLabelB.INSTANCE);
        lambdaX = ComposableLambdaKt.composableLambdaInstance(985647217, false, CloseIconContent.INSTANCE);
        lambdaY = ComposableLambdaKt.composableLambdaInstance(-1271222850, false, CloseIconLambda.Companion.getINSTANCE());
        lambdaZ = ComposableLambdaKt.composableLambdaInstance(-876457120, false, OpenSettingsLambda.Companion.getINSTANCE());
        // Assignments run top to bottom; code that read these fields while this block was still
        // running would see null for every field not yet assigned.
        summaryTitle = ComposableLambdaKt.composableLambdaInstance(-1347287792, false, MoreScreenSlots.summaryTitle);
        selectContactTitle = ComposableLambdaKt.composableLambdaInstance(-1892160366, false, MoreScreenSlots.selectContactTitle);
        phonePermissionText = ComposableLambdaKt.composableLambdaInstance(-1578304553, false, ScreenSlots.phonePermissionText);
        smsPermissionTitle = ComposableLambdaKt.composableLambdaInstance(-1850740840, false, ScreenSlots.smsPermissionTitle);
    }
}
