package binding;

/**
 * Ids of the data-binding variables and observable properties the bindings use. 0 to 13 follow the
 * table of the mappers' convertBrIdToString (app.constants2.ProcessCodes gives the same numbers);
 * the names in no table follow from 14.
 */
public class BR {
  public static final int _all = 0;
  public static final int btnText = 1;
  public static final int empty = 3;
  public static final int infoText = 5;
  public static final int loading = 6;
  public static final int netErr = 8;
  public static final int showEmpty = 11;
  public static final int showNetErr = 12;
  public static final int vm = 13;
  public static final int btnVisibility = 14;
  public static final int deviceManagementItem = 15;
  public static final int deviceNameModel = 16;
  public static final int launchInfo = 17;
  public static final int list = 18;
  public static final int shop = 19;
  public static final int showError = 20;
  public static final int viewModel = 21;
}
