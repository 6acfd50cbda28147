package app.logs.viewmodel;

// Carries no state; only taken as the second argument of ActionLogsToLogDetails' constructor.
public class LogsDirections {
}
