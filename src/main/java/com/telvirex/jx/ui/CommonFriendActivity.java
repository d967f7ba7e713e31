/*
 * Shows the member's saved passenger entries in a swipe list, loads them from the server, and lets
 * the user delete, edit, add or, in select mode, pick one. loadIntentData takes the member from
 * ApplicationData and the mode and existing list from the intent; loadFriends sends a query whose
 * reply queryListener appends to phoneBooks. Deleting goes through submitFriendBook and
 * memberListener, which save the returned member data with FileStore and rebuild the adapter from
 * the stored copy; returning from the edit screen with result 1 also reloads from FileStore. Each
 * new request cancels the one still held in friendTask. Dialog 0 is a non-cancelable loading
 * overlay and dialog 1 an alert showing dialogMessage.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.FriendAdapter;
import com.telvirex.jx.entity.FriendBookBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.InputValidator;
import com.telvirex.jx.widgets.CustomDialog;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenu;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuCreator;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuItem;
import com.telvirex.jx.widgets.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

public class CommonFriendActivity extends MyActivity implements
    View.OnClickListener {
  // 乘机人适配器
  private FriendAdapter bookAdapter;

  // 乘机人列表
  private ArrayList<PhoneBook> phoneBooks;

  // 乘机人列表控件
  private SwipeMenuListView bookListView;

  // 查询乘机人的请求参数
  private FriendBookBean friendBook;

  // 应用类
  private ApplicationData appData;

  // 列表为空时显示的提示
  private TextView noticeView;

  // 会员信息类
  private MemberInfo member;

  // 请求任务
  private ServiceRequestTask friendTask;

  // 等待动画
  private AnimationDrawable loadingAnimation;

  // 提示框显示的信息
  private String dialogMessage;

  // 正在加载
  private boolean loading = false;

  /**
   * Read from the "isSelect" extra: 1 makes a row tap return that entry to the caller after
   * checks; any other value opens the edit screen for it.
   */
  private int selectMode = 0;

  /**
   * loadIntentData replaces this with the friendList extra. In select mode the duplicate check walks
   * this list, so callers using isSelect 1 must pass it.
   */
  private ArrayList<PhoneBook> existingPhoneBooks = new ArrayList<PhoneBook>();

  // 查询乘机人的接口回调
  DataCallback queryListener = new DataCallback() {
    // Appends the returned entries to phoneBooks instead of replacing it, then notifies the
    // adapter, which holds that same list object. The loading dialog is removed before the
    // finishing check, so it closes even on a closing activity.
    @Override
    public void onSuccess(Object t) {
      removeDialog(0);
      if (!isFinishing()) {
        dialogMessage = null;
        loading = false;

        MemberInfo itinerary = (MemberInfo) t;

        ArrayList<PhoneBook> books = itinerary.getPhoneBooks();

        for (int i = 0, count = books.size(); i < count; i++) {
          phoneBooks.add(books.get(i));
        }
        bookAdapter.notifyDataSetChanged();
      }
    }

    @Override
    public void onConnectError(int progress) {
      removeDialog(0);
      if (!isFinishing()) {
        dialogMessage = getString(R.string.connect_abnormal_all);
        loading = false;

        showDialog(1);
      }
    }

    @Override
    public void onFailure(String error) {
      removeDialog(0);
      if (!isFinishing()) {
        dialogMessage = error;

        loading = false;

        showDialog(1);
      }
    }
  };

  // 删除乘机人信息
  DataCallback memberListener = new DataCallback() {
    // Copies version, state and entry list from the reply into member, saves it, then reads
    // phoneBooks back from FileStore. A new adapter is needed because phoneBooks now refers to a
    // different list than the old adapter holds.
    @Override
    public void onSuccess(Object t) {
      removeDialog(0);
      if (!isFinishing()) {
        MemberInfo itinerary = (MemberInfo) t;

        member.setBookVersion(itinerary.getBookVersion());

        member.setBookState(itinerary.getBookState());

        member.setPhoneBooks(itinerary.getPhoneBooks());
        FileStore.saveMemberInfo(CommonFriendActivity.this, member);

        phoneBooks = FileStore.loadMemberInfo(CommonFriendActivity.this)
            .getPhoneBooks();
        bookAdapter = new FriendAdapter(CommonFriendActivity.this, phoneBooks,
            member);
        bookListView.setAdapter(bookAdapter);
      }
    }

    @Override
    public void onConnectError(int progress) {
      removeDialog(0);
      if (!isFinishing()) {
        dialogMessage = getString(R.string.connect_abnormal_all);
        showDialog(1);
      }
    }

    @Override
    public void onFailure(String error) {
      removeDialog(0);
      if (!isFinishing()) {
        dialogMessage = error;
        showDialog(1);
      }
    }
  };

  /**
   * Sends the entry's address, telephone, name and email with the member's id and password and
   * operation "-4"; memberListener handles the reply. Any earlier request in friendTask is
   * cancelled first so only the latest reply is awaited.
   */
  public void submitFriendBook(PhoneBook phoneBook) {

    FriendBookBean modifyFriend = new FriendBookBean();

    if (friendTask != null) {
      friendTask.cancel(true);
    }

    modifyFriend.setMemberId(member.getMemberId());
    modifyFriend.setPassword(member.getPassword());
    modifyFriend.setOperation("-4");
    modifyFriend.setAddress(phoneBook.getAddress());
    modifyFriend.setTelephone(phoneBook.getTelephone());
    modifyFriend.setName(phoneBook.getName());
    modifyFriend.setEmail(phoneBook.getEmail());

    friendTask = new ServiceRequestTask();
    friendTask.execute(this, modifyFriend, memberListener, 31);
    showDialog(0);

  }

  /**
   *
   * loadIntentData:读取传入的参数. <br/>
   */
  public void loadIntentData() {

    // The application object must be an ApplicationData, or this cast throws.
    appData = (ApplicationData) getApplicationContext();
    selectMode = getIntent().getIntExtra("isSelect", 0);
    existingPhoneBooks = getIntent()
        .getParcelableArrayListExtra("friendList");

    member = appData.getMemberInfo();

    // 封装请求控件类
    friendBook = new FriendBookBean();
    // 乘机人列表
    phoneBooks = new ArrayList<PhoneBook>();
  }

  /**
   * findViews:注册控件. <br/>
   */
  public void findViews() {
    bookListView = (SwipeMenuListView) findViewById(R.id.bookListView);
    noticeView = (TextView) findViewById(R.id.book_notice);
    bookListView.setEmptyView(noticeView);
    // rightMenuButton gets the add icon; onClick opens the edit screen with modify false from it.
    rightMenuButton.setImageDrawable(getResources().getDrawable(
        R.drawable.app_title_add));
  }

  /**
   * setupFriendList:(配置控件，如加入适配器等). <br/>
   */
  public void setupFriendList() {
    // The adapter keeps the phoneBooks list object, so in-place additions from queryListener show
    // after notifyDataSetChanged.
    bookAdapter = new FriendAdapter(this, phoneBooks, member);
    bookListView.setAdapter(bookAdapter);
    // Each row's swipe menu gets two 72dp items in a fixed order, delete then cancel; the menu
    // click handler depends on that order through its index.
    SwipeMenuCreator creator = new SwipeMenuCreator() {

      @Override
      public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
            getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(getResources().getColor(
            R.color.app_color_red)));
        deleteItem.setWidth(dpToPx(72));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(16);
        deleteItem.setTitleColor(Color.WHITE);

        menu.addMenuItem(deleteItem);

        SwipeMenuItem cancleItem = new SwipeMenuItem(
            getApplicationContext());
        cancleItem.setBackground(new ColorDrawable(getResources().getColor(
            R.color.app_text_grey)));
        cancleItem.setWidth(dpToPx(72));
        cancleItem.setTitle("取消");
        cancleItem.setTitleSize(16);
        cancleItem.setTitleColor(Color.WHITE);

        menu.addMenuItem(cancleItem);

      }
    };

    // set creator
    bookListView.setMenuCreator(creator);
  }

  /**
   * 滑动界面的监听事件，包括删除、取消。
   */
  public void bindListeners() {
    leftMenuButton.setOnClickListener(this);
    rightMenuButton.setOnClickListener(this);
    bookListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
      @Override
      public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // index follows the order items were added: 0 closes the menu and submits deletion of the
        // row's entry, 1 only closes the menu.
        switch (index) {
          case 0:
            bookListView.closeMenu(position);
            submitFriendBook(phoneBooks.get(position));

            break;
          case 1:
            bookListView.closeMenu(position);
            break;
        }
      }
    });
    bookListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id) {

        if (selectMode == 1) {

          boolean isExist = false;
          String info;

          info = "乘机人信息重复，如下：\n";
          // An entry counts as already chosen when both address and email equal those of an entry
          // in existingPhoneBooks. Each match adds a line of the tapped entry's mobile and
          // address, so two matching entries give two lines.
          for (int i = 0; i < existingPhoneBooks.size(); i++) {
            if (phoneBooks.get(position).getAddress()
                .equals(existingPhoneBooks.get(i).getAddress())
                && phoneBooks.get(position).getEmail()
                .equals(existingPhoneBooks.get(i).getEmail())) {
              isExist = true;
              info += phoneBooks.get(position).getMobile() + "："
                  + phoneBooks.get(position).getAddress() + "\n";
            }
          }
          if (isExist == true) {
             dialogMessage = info;
             showDialog(1);
          } else {
            // Two more checks with InputValidator.containsDigit: address must contain a digit and
            // mobile must not; each failure shows its own message and returns nothing.
            if (!InputValidator.containsDigit(phoneBooks.get(position)
                .getAddress())) {
              dialogMessage = "证件号需包含数字";
              showDialog(1);
            } else if (InputValidator.containsDigit(phoneBooks.get(
                position).getMobile())) {
              dialogMessage = "姓名中不可包含数字";
              showDialog(1);
            } else {

              // A passing entry goes back in a one-item list under "mNewPhoneList" with result
              // code 1, and the screen closes.
              Intent intent = new Intent();
              Bundle bundle = new Bundle();
              ArrayList<PhoneBook> phonebooklist = new ArrayList<PhoneBook>();
              phonebooklist.add(phoneBooks.get(position));
              bundle.putParcelableArrayList("mNewPhoneList",
                  phonebooklist);
              intent.putExtras(bundle);
              CommonFriendActivity.this.setResult(1, intent);
              finish();
            }
          }

        } else {
          // Outside select mode the tap opens the edit screen with modify true and the entry;
          // request code 1 is the one onActivityResult checks.
          Intent i = new Intent(
              "telvirex.jx.intent.action.BOOK_SAVE_ACTIVITY");
          Bundle bd = new Bundle();
          bd.putBoolean("modify", true);
          bd.putParcelable("phonebook", phoneBooks.get(position));
          i.putExtras(bd);
          startActivityForResult(i, 1);
        }
      }

    });
  }

  /**
   * loadFriends:(加载乘机人信息). <br/>
   *
   */
  public void loadFriends() {
    // The loading flag stops a second query while one runs; queryListener clears it in all three
    // outcomes. The reused friendBook gets the member's id and password before each send.
    if (!loading) {
      loading = true;
      if (friendTask != null) {
        friendTask.cancel(true);
      }

      friendBook.setMemberId(member.getMemberId());
      friendBook.setPassword(member.getPassword());
      friendTask = new ServiceRequestTask();
      friendTask.execute(this, friendBook, queryListener, 30);
      showDialog(0);
    }

  }

  /**
   *
   * Activity返回时调用的函数
   *
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    // Both the add and edit launches use request 1; with result 1, member and the list are
    // reloaded from FileStore, not queried again, and a new adapter takes the new list.
    if (requestCode == 1 && resultCode == 1) {
      member = FileStore.loadMemberInfo(this);

      phoneBooks = member.getPhoneBooks();
      bookAdapter = new FriendAdapter(this, phoneBooks, member);
      bookListView.setAdapter(bookAdapter);

    }
  }

  // 相应点击事件
  public void onClick(View arg0) {
    if (arg0 == rightMenuButton) {
      Intent i = new Intent("telvirex.jx.intent.action.BOOK_SAVE_ACTIVITY");
      Bundle bd = new Bundle();
      bd.putBoolean("modify", false);
      i.putExtras(bd);
      startActivityForResult(i, 1);
    } else if (arg0 == leftMenuButton) {
      // getCurrentFocus can return null when nothing has focus, making this throw; the empty catch
      // lets finish still run.
      try {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(getCurrentFocus()
            .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      } catch (Exception e) {

      }
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateLayout(R.layout.mem_query_book);

    setTitleText("常用乘机人");
    // Order matters: loadIntentData creates member and phoneBooks, findViews finds bookListView,
    // setupFriendList needs both for the adapter, and loadFriends fills the list that adapter
    // shows.
    loadIntentData();
    findViews();
    setupFriendList();
    loadFriends();
    bindListeners();
  }

  /**
   * Dialog 0 cannot be dismissed by the user; every callback path removes it when a request ends.
   */
  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog;
    switch (id) {
      // 表示等待查询层
        case 0:
          LayoutInflater factory = LayoutInflater.from(this);
          View view = factory.inflate(R.layout.loding_wait, null);
          ImageView animImage = (ImageView) view.findViewById(R.id.animImg);
          loadingAnimation = (AnimationDrawable) animImage.getBackground();
          // Starting is posted so the animation begins after the dialog's view is set up.
          animImage.post(new Runnable() {
            @Override
            public void run() {
              loadingAnimation.start();
            }
          });
          dialog = new Dialog(this, R.style.dialog);
          dialog.setContentView(view);
          dialog.setCancelable(false);
          break;
        // 表示警告窗口
        case 1:
          // The message is fixed when built; the button removes the dialog so the next
          // showDialog(1) rebuilds it.
          dialog = (new CustomDialog.Builder(this))
              .setTitle(R.string.software_notice).setMessage(dialogMessage)
              .setPositiveButton(R.string.software_enter,
                  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                      removeDialog(1);
                    }
                  })
                  .create();
          break;
        default:
          dialog = super.onCreateDialog(id);
          break;
    }
    return dialog;
  }
}
