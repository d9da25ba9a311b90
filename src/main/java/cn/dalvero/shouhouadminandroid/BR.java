package cn.dalvero.shouhouadminandroid;

/**
 * Data-binding variable ids (normally generated). The bindings' setVariable and the screens'
 * view-model id methods use these numbers; the ids follow the view-model names alphabetically.
 */
public class BR {
    /**
     * _all (0) is the id that refreshes every variable. A new view model shifts the ids after it,
     * so use these names, never the numbers.
     */
    public static final int _all = 0;
    public static final int completeOrderVM = 1;
    public static final int createPcdsOrderVM = 2;
    public static final int disposeOrderVM = 3;
    public static final int infoVM = 4;
    public static final int loginVM = 5;
    public static final int myEarningsVM = 6;
    public static final int orderDetailVM = 7;
    public static final int receiveOrderVM = 8;
    public static final int receivedOrderVM = 9;
    public static final int repairCreateOrderVM = 10;
    public static final int serviceCreateOrderVM = 11;
    public static final int startRepairVM = 12;
    public static final int toolbarCommonTransparentVM = 13;
    public static final int toolbarCommonWhiteVM = 14;
    public static final int updateAppVM = 15;
    public static final int userInfoVM = 16;
    public static final int userVM = 17;
}
