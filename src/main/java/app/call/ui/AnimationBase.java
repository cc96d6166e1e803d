/*
 * Empty public class that ShakeAnimations extends; it adds no members.
 */
package app.call.ui;

public class AnimationBase {
}
