/*
 * Connects PersonalActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each id under the root view, assigns the typed views to the activity
 * fields, and sets debouncing listeners that call the matching handlers. The clickable views are
 * kept in fields so unbind can remove those listeners later. unbind clears all of it and may run
 * only once.
 */
package com.company.muyanmall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View imgUrlView;
  private View backView;
  private View nicknameView;
  private View phoneView;
  private View genderView;
  private View birthdayView;
  private View yqView;

  /**
   * The one-argument form binds against the window's decor view, so the content view must already
   * be set or the lookups fail.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_url, "field 'imgUrl' and method 'onClickImage'");
    // img_url is bound twice, as the imgUrl field and as the onClickImage trigger, so one view
    // serves both roles.
    target.imgUrl = Utils.castView(view, R.id.img_url, "field 'imgUrl'", ImageView.class);
    imgUrlView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    // These views are only assigned and get no listener; findRequiredViewAsType also checks each
    // view's type.
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClickUserName'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickPhone'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClickGender'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClickBirthday'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yq, "method 'onClickYQ'");
    yqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYQ();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // The target is cleared before anything else, so a second unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUrl = null;
    target.tvUserId = null;
    target.tvNickName = null;
    target.tvAuth = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.llAuth = null;
    target.tvPhone = null;
    target.tvLoginTime = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    imgUrlView.setOnClickListener(null);
    imgUrlView = null;
    backView.setOnClickListener(null);
    backView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    yqView.setOnClickListener(null);
    yqView = null;
  }
}
