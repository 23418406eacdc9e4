package bravedex.svarochiapp.meshtopology.logger;

//@formatter:off
    /**
     * Log levels; each level also enables the logs of all lower levels.
     */
    public enum LogLevel {
        /**
         * LocalLog compares ordinals, so keep this order: each later level enables everything
         * before it.
         */
        NONE,    // Disables logging
        ERROR,    // Enables error logs only
        WARNING,    // Enables warning and error logs
        INFO,    // Enables logs with info, warning and error
        VERBOSE,    // Enables verbose, info, warning and error logs
        DEBUG    // Enables debug, verbose, info, warning and error logs
    }
//@formatter:on
