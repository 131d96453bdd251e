/*
 * Connects LoginActivity's fields to the views in its layout and routes taps on the login button
 * and the forgot-password text to btnLoginClicked and tvForgotPasswordClicked through debouncing
 * listeners. The one-argument constructor searches the window's decor view. unbind clears every
 * field and listener, and it can only run once.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View viewBtnLogin;

  private View viewTvForgotPassword;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'tvForgotPasswordClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    viewTvForgotPassword = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'btnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.toolbarLogin = Utils.findRequiredViewAsType(source, R.id.toolbar_login, "field 'toolbarLogin'", Toolbar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Refuses a second call instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgotPassword = null;
    target.btnLogin = null;
    target.etPassword = null;
    target.etUsername = null;
    target.toolbarLogin = null;
    target.relativeLayout = null;

    // The listeners are removed so the views no longer call back into the released activity.
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
