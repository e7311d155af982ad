/*
 * Declares one callback method for reporting that an animation has ended.
 */
package com.hanks.htextview.secure;

public interface AnimationEndListener {
  void OnAnimationEnd();
}
