/*
 * Callback that hands a clicked view and its list position to the host.
 */
package com.ixrinia.imagetextmaker;

import android.view.View;

public interface OnClickListner{
        void onClick(View view, int position);
    }
