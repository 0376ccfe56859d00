package common;

/**
 * The device's database of app data.
 */
public class Database {
}
