/*
 * Creates one shared instance on the first getInstance call; the method is synchronized so that
 * concurrent first calls cannot build two.
 */
package app.buildinfo;

public class SingletonHolder {

    public static SingletonHolder instance;

    public static synchronized SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }

}
