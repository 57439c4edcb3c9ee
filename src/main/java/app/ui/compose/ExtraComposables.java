/*
 * Holds twelve composable lambdas created once in the static initializer, each wrapping a body
 * read from a ScreenSlots or MoreScreenSlots field. Callers read the fields directly, so each use
 * of a field shares one ComposableLambda instance instead of building a new one per composition.
 * The class is abstract and has no instance members; first access to any field runs the whole
 * block, which in turn initializes ScreenSlots and MoreScreenSlots to read their fields.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ExtraComposables {
    public static final ComposableLambda whiteLoadingIndicator;
    public static final ComposableLambda emailIcon;
    public static final ComposableLambda deleteText;
    public static final ComposableLambda sendLabel;
    public static final ComposableLambda infoIcon;
    public static final ComposableLambda laterLabel;
    public static final ComposableLambda loadingIndicator;
    public static final ComposableLambda emptyTransactionsText;
    public static final ComposableLambda deleteIcon;
    public static final ComposableLambda phoneIcon;
    public static final ComposableLambda notNowLabel;
    public static final ComposableLambda deleteTitle;

    static {
        // The arguments are the key Compose uses for the lambda's group, the tracked flag and the
        // body; every entry here passes false and each uses its own key, which keeps their groups
        // apart.
        whiteLoadingIndicator = ComposableLambdaKt.composableLambdaInstance(-657807935, false, MoreScreenSlots.whiteLoadingIndicator);
        emailIcon = ComposableLambdaKt.composableLambdaInstance(1501276159, false, MoreScreenSlots.emailIcon);
        deleteText = ComposableLambdaKt.composableLambdaInstance(-226963174, false, ScreenSlots.deleteText);
        sendLabel = ComposableLambdaKt.composableLambdaInstance(852578873, false, ScreenSlots.sendLabel);
        infoIcon = ComposableLambdaKt.composableLambdaInstance(79202540, false, MoreScreenSlots.infoIcon);
        laterLabel = ComposableLambdaKt.composableLambdaInstance(-461226966, false, MoreScreenSlots.laterLabel);
        loadingIndicator = ComposableLambdaKt.composableLambdaInstance(-96510011, false, ScreenSlots.loadingIndicator);
        emptyTransactionsText = ComposableLambdaKt.composableLambdaInstance(1780758884, false, ScreenSlots.emptyTransactionsText);
        deleteIcon = ComposableLambdaKt.composableLambdaInstance(984926742, false, MoreScreenSlots.deleteIcon);
        phoneIcon = ComposableLambdaKt.composableLambdaInstance(1054574616, false, MoreScreenSlots.phoneIcon);
        notNowLabel = ComposableLambdaKt.composableLambdaInstance(1968656285, false, ScreenSlots.notNowLabel);
        deleteTitle = ComposableLambdaKt.composableLambdaInstance(2003480222, false, ScreenSlots.deleteTitle);
    }
}
