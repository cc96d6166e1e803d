/*
 * Empty public class that ActivityStack extends; it adds no members.
 */
package app.call.ui;

public class ActivityStackBase {
}
