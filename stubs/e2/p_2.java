// Stand-in for Play Billing's table of fixed billing results (the billing library is not served).
package e2;

public final class p_2 {
    private p_2() {
    }

    public static final e_2 a = result(0, "");
    public static final e_2 b = result(-2, "Client does not support acknowledging purchases.");
    public static final e_2 c = result(3, "Billing service unavailable on device.");
    public static final e_2 d = result(5, "Client is already in the process of connecting to the billing service.");
    public static final e_2 e = result(5, "Invalid SKU type.");
    public static final e_2 f = result(-2, "Client does not support extra parameters.");
    public static final e_2 g = result(5, "Invalid purchase token.");
    public static final e_2 h = result(6, "An internal error occurred.");
    public static final e_2 i = result(0, "");
    public static final e_2 j = result(-1, "Service connection is disconnected.");
    public static final e_2 k = result(-3, "Timeout communicating with the billing service.");
    public static final e_2 l = result(-2, "Client does not support subscriptions.");
    public static final e_2 m = result(-2, "Client does not support multi-item purchases.");
    public static final e_2 n = result(-2, "Client does not support offer id token.");
    public static final e_2 o = result(-2, "Client does not support purchases with product details.");

    private static e_2 result(int code, String message) {
        e_2 result = new e_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
