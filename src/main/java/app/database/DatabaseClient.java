package app.database;

import android.content.Context;

import androidx.room.Room;

import video.tech.animationvideomaker.animationeffectmoviemaker.room.AppDatabase;

/**
 * Holds the one music database of the app; the music screens reach its DAOs through appDatabase.
 */
public class DatabaseClient {

    private static DatabaseClient instance;

    public final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "MusicDatabase").build();
    }

    /**
     * synchronized so two threads cannot each build a database; only the application context is
     * kept, so the instance holds no activity.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseClient(context.getApplicationContext());
        }
        return instance;
    }
}
