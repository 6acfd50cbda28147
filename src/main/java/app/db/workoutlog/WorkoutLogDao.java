/*
 * Declares no methods; WorkoutLogDaoImpl implements it and holds the actual statements.
 */
package app.db.workoutlog;

public interface WorkoutLogDao {
}
