package bravedex.svarochiapp;

/**
 * Ids of the binding variables of the app's layouts, as the generated bindings' setVariable and
 * notifyPropertyChanged use them. 0 stands for all properties; the rest are the variable names in
 * alphabetical order, as DataBinderMapperImpl names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int context = 1;
    public static final int model = 2;
    public static final int place = 3;
    public static final int project = 4;
    public static final int scanDevice = 5;
    public static final int song = 6;
}
