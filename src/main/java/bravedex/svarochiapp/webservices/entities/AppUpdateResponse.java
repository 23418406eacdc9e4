package bravedex.svarochiapp.webservices.entities;

/**
 * Represents AppUpdateResponse.
 */
public class AppUpdateResponse {
    /**
     * The app force update result.
     */
    private AppForceUpdateResultBean AppForceUpdateResult;

    /**
     * Gets the app force update result.
     *
     * @return the app force update result
     */
    public AppForceUpdateResultBean getAppForceUpdateResult() {
        // Null until set. toString then prints "AppForceUpdateResult: null".
        return AppForceUpdateResult;
    }

    /**
     * Sets the app force update result.
     *
     * @param appForceUpdateResult
     *            the new app force update result
     */
    public void setAppForceUpdateResult(AppForceUpdateResultBean appForceUpdateResult) {
        this.AppForceUpdateResult = appForceUpdateResult;
    }

    @Override
    public String toString() {
        return "AppForceUpdateResult: "
                + (AppForceUpdateResult != null ? AppForceUpdateResult.toString()
                        : "null");
    }

    /**
     * Represents the AppForceUpdateResultBean.
     */
    public static class AppForceUpdateResultBean {
        /** The IsForceUpdate. */
        private boolean IsForceUpdate;
        /** The IsIgnore. */
        private boolean IsIgnore;
        /** The VersionValue. */
        private String VersionValue;

        /**
         * The field IsForceUpdate is exposed without its "Is" prefix, so accessor-based mapping
         * sees forceUpdate while field-based mapping sees IsForceUpdate. It defaults to false.
         */
        public boolean isForceUpdate() {
            return IsForceUpdate;
        }

        /**
         * Same naming split as IsForceUpdate. It defaults to false when never set.
         */
        public boolean isIgnore() {
            return IsIgnore;
        }

        /**
         * Kept as raw text with no parsing or comparison here. It may be null.
         */
        public String getVersionValue() {
            return VersionValue;
        }

        public void setForceUpdate(boolean forceUpdate) {
            IsForceUpdate = forceUpdate;
        }

        public void setIgnore(boolean ignore) {
            IsIgnore = ignore;
        }

        public void setVersionValue(String versionValue) {
            VersionValue = versionValue;
        }

        @Override
        public String toString() {
            // Example for a fresh instance: "IsForceUpdate: false IsIgnore: false VersionValue:
            // null".
            return "IsForceUpdate: " + IsForceUpdate
                    + " IsIgnore: " + IsIgnore +
                    " VersionValue: " + VersionValue;
        }
    }
}
