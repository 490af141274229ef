/*
 * Runs the buyer app's main screen: four pages, a bottom tab bar, a toolbar, and links to the push
 * and chat services. onCreate starts push with one "buyer" tag and registers with EventBus. It
 * then builds the four pages through MainPagerAdapter, sets up the tabs and the chat listeners,
 * and logs in to chat when the "auto-login" extra is true. tabIndex is shared state: onTabClicked
 * writes it, and onCreateOptionsMenu reads it to pick the cart or mine menu. Receiver and listener
 * objects are built with this activity and call back into it. Lifecycle callbacks are forwarded to
 * the pager adapter, and the new-message listener is registered in onResume and removed in onStop.
 */
package com.fennerix.buyer;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.umeng.analytics.MobclickAgent;
import com.fennerix.buyer.activity.MainPagerAdapter;
import com.fennerix.buyer.activity.SettingActivity;
import com.fennerix.buyer.cart.CartFragment;
import com.fennerix.buyer.chatui.ChatHelper;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.chatui.db.ChatHistoryManager;
import com.fennerix.buyer.chatui.db.ContactStore;
import com.fennerix.buyer.chatui.domain.InviteMessage;
import com.fennerix.buyer.chatui.domain.User;
import com.fennerix.buyer.event.LogoutEvent;
import com.fennerix.buyer.message.MessageListFragment;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity
  implements View.OnClickListener, EMEventListener
{
  /**
   * username must be non-empty unless it is "item_new_friends", because charAt(0) is read from
   * the name.
   */
  User buildUser(String username)
  {
    User user = new User();
    user.setUsername(username);
    String header;
    if (!TextUtils.isEmpty(user.getNick()))
      header = user.getNick();
    else
      header = user.getUsername();
    // The "item_new_friends" entry gets an empty sort letter instead of a letter or "#".
    if (username.equals("item_new_friends"))
    {
      user.setSortLetter("");
    }
    else if (Character.isDigit(header.charAt(0)))
    {
      user.setSortLetter("#");
    }
    else
    {
      // Converts only the first character of header with HanziToPinyin and keeps the first letter
      // of the first token's target, upper-cased; for example a target "zhang" gives "Z".
      user.setSortLetter(HanziToPinyin.getInstance().get(header.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
      char c = user.getSortLetter().toLowerCase().charAt(0);
      // Any first letter outside a to z falls back to "#"; a target starting with "_" would give
      // "#".
      if ((c < 'a') || (c > 'z'))
        user.setSortLetter("#");
    }
    return user;
  }

  /**
   * Page indexes; they match the order in which onCreate adds pages and initTabs stores tab views.
   */
  private static final int NEED_FRAGMENT = 0;
  private static final int MESSAGE_FRAGMENT = 1;
  private static final int CART_FRAGMENT = 2;
  private static final int MY_FRAGMENT = 3;
  /**
   * Same value as NEED_FRAGMENT; onCreate uses this name and onTabClicked uses NEED_FRAGMENT for
   * the same first page.
   */
  private static final int HOME_FRAGMENT = 0;
  /**
   * Starts at 0, so the first page is the selected tab until onTabClicked changes it.
   */
  int tabIndex;
  /**
   * Used only by onKeyDown to detect a second back press within 2000 ms.
   */
  private long lastBackPressTime;
  private boolean backPressedOnce;
  /**
   * Read from the intent in onCreate before initChatListeners, which uses it.
   */
  private boolean autoLogin = false;

  /**
   * Both stores are assigned in initChatListeners.
   */
  ChatHistoryManager inviteMessageDao;
  ContactStore userDao;

  /**
   * Created on first use and reused each time the conflict dialog is shown again.
   */
  AlertDialog.Builder conflictBuilder;

  AlertDialog.Builder userRemovedBuilder;

  /**
   * Holds the last dialog created by either show method, so onDestroy can dismiss it.
   */
  private AlertDialog shownDialog;

  private ImageView newNeedBadge;
  private TextView unreadCountView;
  private MainPagerAdapter tabAdapter;
  private View[] tabViews;

  /**
   * Both receivers hold this activity; initChatListeners registers them and onDestroy unregisters
   * them.
   */
  private BroadcastReceiver ackReceiver = new AckMessageReceiver(this);
  private BroadcastReceiver cmdReceiver = new CmdMessageReceiver(this);

  /**
   * Toolbar tab widgets whose colors and indicators onClick swaps.
   */
  private TextView contactsTabText;
  private TextView chatTabText;
  private View contactsIndicator;
  private View chatIndicator;

  /**
   * Taken from tabAdapter in onCreate after all four pages are created.
   */
  private CartFragment cartFragment;
  MessageListFragment messageFragment;
  private Toolbar toolbar;
  private View toolbarCustomView;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent != null)
    {
      // Only tag 1 (a tapped push notification) has an effect here. It resets the stored unread
      // push count to 0.
      switch (intent.getIntExtra("tag", 0)) {
        case 1:
          Preferences.putInt(this, "unread_push_count", 0);
        default:   
      }
    }
        // Push is started with the application context and a single tag named "buyer".
        PushManager.getInstance().initialize(this.getApplicationContext());
        Tag[] tags = { new Tag() };
        tags[0].setName("buyer");
        PushManager.getInstance().setTag(this.getApplicationContext(), tags);
        PushManager.getInstance().turnOnPush(this);
        // Registering lets onEvent(LogoutEvent) receive the event that MyApplication.logout()
        // posts.
        EventBus.getDefault().register(this);

        this.autoLogin = getIntent().getBooleanExtra("auto-login", false);

        // The layout must be set before initToolbar, initTabs and the other findViewById calls.
        setContentView(R.layout.activity_main);

        this.initToolbar();
        this.tabAdapter = new MainPagerAdapter(this);
        ViewGroup pageContainer = (ViewGroup)findViewById(R.id.viewPager);
        // Pages are added in index order 0 to 3, so each constant matches its page.
        pageContainer.addView(this.tabAdapter.createView(HOME_FRAGMENT));
        pageContainer.addView(this.tabAdapter.createView(MESSAGE_FRAGMENT));
        pageContainer.addView(this.tabAdapter.createView(CART_FRAGMENT));
        pageContainer.addView(this.tabAdapter.createView(MY_FRAGMENT));
        // The adapter's onCreate runs only after every page view exists.
        this.tabAdapter.onCreate(savedInstanceState);
        this.tabAdapter.selectPage(HOME_FRAGMENT);
        // Page 1 is cast to MessageListFragment and page 2 to CartFragment.
        messageFragment = (MessageListFragment)tabAdapter.getItem(MESSAGE_FRAGMENT);
        cartFragment = (CartFragment)tabAdapter.getItem(CART_FRAGMENT);
        // initTabs reads tabIndex, which is still 0, so the home tab is shown as selected.
        this.initTabs();
        this.initChatListeners();
        // Must come after initTabs, which assigns newNeedBadge.
        updateNewNeedBadge();
  }

  public void initToolbar()
  {
    this.toolbar = ((Toolbar) this.findViewById(R.id.toolbar));
    this.toolbar.setTitle(R.string.home);
    this.setSupportActionBar(this.toolbar);

    toolbarCustomView = toolbar.findViewById(R.id.toolbar_custom_view);
    // The contacts/chats switcher stays hidden; onTabClicked shows it only on the cart tab.
    setToolbarVisible(false);
    toolbarCustomView.findViewById(R.id.tab_contacts).setOnClickListener(this);
    toolbarCustomView.findViewById(R.id.tab_chats).setOnClickListener(this);

    contactsTabText = (TextView)toolbarCustomView.findViewById(R.id.tab_contacts_text);
    chatTabText = (TextView)toolbarCustomView.findViewById(R.id.tab_chats_text);
    contactsIndicator = toolbarCustomView.findViewById(R.id.tab_contacts_indicator);
    chatIndicator = toolbarCustomView.findViewById(R.id.tab_chats_indicator);
  }

  /**
   * Called again after each tab change because onTabClicked calls invalidateOptionsMenu.
   */
  public boolean onCreateOptionsMenu(Menu menu) {
    if(this.tabIndex == CART_FRAGMENT) {
      this.getMenuInflater().inflate(R.menu.menu_cart, menu);
      // The edit item reads "delete" while the cart is in edit mode, otherwise "edit".
      menu.findItem(R.id.action_edit).setTitle(this.cartFragment.isEditMode()?R.string.delete:R.string.edit);
      return true;
    } else if(this.tabIndex == MY_FRAGMENT) {
      this.getMenuInflater().inflate(R.menu.menu_mine, menu);
      return true;
    } else {
      return super.onCreateOptionsMenu(menu);
    }
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case R.id.action_edit:
        this.cartFragment.toggleEditMode();
        // The item is relabeled after toggling, so the title matches the new mode.
        item.setTitle(this.cartFragment.isEditMode()? R.string.delete: R.string.edit);
        return true;
      case R.id.action_settings:
        SettingActivity.start(this);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void initChatListeners() {
    MobclickAgent.updateOnlineConfig(this);

    this.inviteMessageDao = new ChatHistoryManager(this);
    this.userDao = new ContactStore(this);

    IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
    // Both receivers get priority 3, which orders them among receivers of the same broadcast.
    ackFilter.setPriority(3);
    registerReceiver(this.ackReceiver, ackFilter);

    IntentFilter cmdFilter = new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction());
    cmdFilter.setPriority(3);
    registerReceiver(this.cmdReceiver, cmdFilter);

    EMContactManager.getInstance().setContactListener(new ContactListener(this));
    EMChatManager.getInstance().addConnectionListener(new ConnectionListener(this));
    EMGroupManager.getInstance().addGroupChangeListener(new GroupChangeListener(this));

    // Marked as set up only after the receivers and listeners are registered.
    EMChat.getInstance().setAppInited();
    if (autoLogin) {
      // Logs in with the stored user id and the fixed ApiConfig.CHAT_PASSWORD; LoginCallback gets
      // the result.
      EMChatManager.getInstance().login(MyApplication.getUsername(), ApiConfig.CHAT_PASSWORD, new LoginCallback(this));
    }
  }

  private void initTabs() {
    this.unreadCountView = ((TextView) this.findViewById(R.id.msgUnreadCount));
    this.newNeedBadge = ((ImageView) this.findViewById(R.id.newNeedBadge));

    // Order matches the page constants: home, item, cart, mine.
    this.tabViews = new View[4];
    this.tabViews[0] = this.findViewById(R.id.tab_home_button);
    this.tabViews[1] = this.findViewById(R.id.tab_item_button);
    this.tabViews[2] = this.findViewById(R.id.tab_cart);
    this.tabViews[3] = this.findViewById(R.id.tab_mine);

    ((ImageView) this.findViewById(R.id.add_image)).setOnClickListener(new MenuClickListener(this));

    // Selects the current tab and deselects the other three.
    this.tabViews[this.tabIndex].setSelected(true);
    for(int i = 0; i < 4; ++i) {
      if(i != this.tabIndex) {
        this.tabViews[i].setSelected(false);
      }
    }
  }

  /**
   * Maps the tapped tab view to a page, title and toolbar state; an unknown id falls back to page
   * 0.
   */
  public void onTabClicked(View view)
  {
      int tabIndex = NEED_FRAGMENT;
      switch(view.getId()) {
          case R.id.tab_home:
              this.toolbar.setTitle(R.string.home);
              setToolbarVisible(false);
              tabIndex = NEED_FRAGMENT;
              break;
          case R.id.tab_mine:
              this.toolbar.setTitle(R.string.mine);
              setToolbarVisible(false);
              tabIndex = MY_FRAGMENT;
              break;
          case R.id.tab_cart:
              tabIndex = CART_FRAGMENT;
              // The cart tab has an empty title and shows the contacts/chats switcher instead.
              this.toolbar.setTitle("");
              setToolbarVisible(true);
              break;
          case R.id.tab_item:
              this.toolbar.setTitle(R.string.item);
              setToolbarVisible(false);
              tabIndex = MESSAGE_FRAGMENT;
              break;
      }

      // The page switch and menu rebuild run only when the tab changes; a repeat tap only
      // reapplies selection.
      if(this.tabIndex != tabIndex) {
          this.tabAdapter.selectPage(tabIndex);
          this.invalidateOptionsMenu();
      }
      // Deselecting the old tab before selecting the new one keeps a repeat tap selected: for tab
      // 2 twice, tab 2 is set false, then true.
      this.tabViews[this.tabIndex].setSelected(false);
      this.tabViews[tabIndex].setSelected(true);
      this.tabIndex = tabIndex;
  }

  private void setToolbarVisible(boolean visible) {
    toolbarCustomView.setVisibility(visible? View.VISIBLE: View.GONE);
  }

  protected void onDestroy()
  {
    super.onDestroy();
        // Either receiver may already be unregistered.
        try
        {
          unregisterReceiver(this.ackReceiver);
        }
        catch (Exception e)
        {
        }
        try
        {
          unregisterReceiver(this.cmdReceiver);
        }
        catch (Exception e)
        {
        }
        // The adapter is destroyed and EventBus unregistered, undoing onCreate.
        this.tabAdapter.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog that is showing (conflict or user removed) is closed with the window.
        if (this.shownDialog != null)
        {
          this.shownDialog.dismiss();
          this.shownDialog = null;
        }
      }
    
    public void updateUnreadBadge() {
      // For a count of 3 the badge shows "3"; for 0 it is INVISIBLE, so it still takes up its
      // space.
      int count = getUnreadMessageCount();
      if(count > 0) {
        this.unreadCountView.setText(String.valueOf(count));
        this.unreadCountView.setVisibility(View.VISIBLE);
      } else {
        this.unreadCountView.setVisibility(View.INVISIBLE);
      }
    }

    public void updateNewNeedBadge() {
      // The count comes from the "newneedproductcount" preference through MyApplication.
      if(MyApplication.getInstance().getNewNeedProductCount() > 0) {
        this.newNeedBadge.setVisibility(View.VISIBLE);
      } else {
        this.newNeedBadge.setVisibility(View.GONE);
      }
    }

    public int getUnreadMessageCount()
    {
      return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    /**
     * Saves the invite, plays the new-message notification, and refreshes the message list only
     * while that tab is showing.
     */
    void handleInviteMessage(InviteMessage message)
    {
        handleNewFriendMessage(message);
      EMNotifier.getInstance(getApplicationContext()).notifyOnNewMsg();
      if (this.tabIndex == MESSAGE_FRAGMENT) {
          this.messageFragment.refreshList();
      }
    }

    private void handleNewFriendMessage(InviteMessage message)
    {
      // The message is saved first; the contact map must hold an "item_new_friends" entry.
      this.inviteMessageDao.saveMessage(message);
      User newFriends = MyApplication.getInstance().getContacts().get("item_new_friends");
        // The unread count moves only from 0 to 1, so several invites still leave it at 1.
        if (newFriends.getUnreadCount() == 0)
            newFriends.setUnreadCount(1 + newFriends.getUnreadCount());
    }

    protected void onResume()
    {
      super.onResume();
      updateUnreadBadge();
      EMChatManager.getInstance().activityResumed();
      updateNewNeedBadge();
      ChatHelper.getInstance().registerActivity(this);
      // Subscribes only to EventNewMessage; onStop removes this listener and the ChatHelper
      // registration.
      EMChatManager.getInstance().registerEventListener(this,new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });

      tabAdapter.onResume();
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
      this.tabAdapter.onCreateContextMenu(menu, v, menuInfo);
      super.onCreateContextMenu(menu, v, menuInfo);
    }

    public boolean onContextItemSelected(MenuItem item)
    {
      // The adapter's return value is ignored; the result comes from super.
      tabAdapter.onContextItemSelected(item);
      return super.onContextItemSelected(item);
    }

    protected void onStart()
    {
      super.onStart();
      tabAdapter.onStart();
    }

    protected void onStop()
    {
      super.onStop();
      tabAdapter.onStop();
      ChatHelper.getInstance().unregisterActivity(this);
      EMChatManager.getInstance().unregisterEventListener(this);
    }

    protected void onSaveInstanceState(Bundle outState)
    {
      super.onSaveInstanceState(outState);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A second press within 2000 ms finishes the activity. A slower second
        // press resets the flag, so the next press shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (!backPressedOnce)
            {
                Toast.makeText(this, R.string.loginout, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                backPressedOnce = true;
            }
            else if (System.currentTimeMillis() - lastBackPressTime < 2000)
            {
                finish();
                backPressedOnce = false;
            }
            else
            {
                backPressedOnce = false;
                lastBackPressTime = System.currentTimeMillis();
            }
            // The back key is always consumed here; the activity finishes only on a quick second
            // press.
            return true;
        }
        else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Logs out of chat with no callback, then shows a dialog that can't be cancelled and closes
     * only through ConflictDialogClickListener. It does nothing while finishing, and errors while
     * showing are only logged.
     */
    final void showConflictDialog()
    {
        MyApplication.getInstance().logout(null);
        String title = getResources().getString(R.string.Logoff_notification);
        if (!isFinishing())
            try
            {
                if (conflictBuilder == null)
                    conflictBuilder = new AlertDialog.Builder(this);
                conflictBuilder.setTitle(title);
                conflictBuilder.setMessage(R.string.connect_conflict);
                conflictBuilder.setPositiveButton(R.string.ok, new ConflictDialogClickListener(this));
                conflictBuilder.setCancelable(false);
                // Stored so onDestroy can dismiss it.
                shownDialog = conflictBuilder.create();
                shownDialog.show();
                return;
            }
            catch (Exception e)
            {
                EMLog.e("MainActivity", "---------color conflictBuilder error" + e.getMessage());
            }
    }

    /**
     * Same pattern as showConflictDialog, with the user-removed text and UserRemovedClickListener.
     */
    final void showUserRemovedDialog()
    {
        MyApplication.getInstance().logout(null);
        String title = getResources().getString(R.string.Remove_the_notification);
        if (!isFinishing())
            try
            {
                if (userRemovedBuilder == null)
                    userRemovedBuilder = new AlertDialog.Builder(this);
                userRemovedBuilder.setTitle(title);
                userRemovedBuilder.setMessage(R.string.em_user_remove);
                userRemovedBuilder.setPositiveButton(R.string.ok, new UserRemovedClickListener(this));

                userRemovedBuilder.setCancelable(false);
                shownDialog = userRemovedBuilder.create();
                shownDialog.show();

                return;
            }
            catch (Exception e)
            {
                EMLog.e("MainActivity", "---------color userRemovedBuilder error" + e.getMessage());

            }
    }

    protected void onNewIntent(Intent intent)
    {
      super.onNewIntent(intent);
        tabAdapter.onNewIntent(intent);
    }

    private void refreshConversations() {
      // runOnUiThread runs the refresh at once when already on the UI thread, otherwise it posts
      // it.
      runOnUiThread(new RefreshRunnable(this));
    }

    public void onEvent(EMNotifierEvent event)
    {
        switch (event.getEvent())
        {
            // New messages go to ChatHelper before the refresh; offline messages only trigger the
            // refresh.
            case EventNewMessage:
                EMMessage message = (EMMessage)event.getData();
                ChatHelper.getInstance().handleMessage(message);
                refreshConversations();
                break;
            case EventOfflineMessage:
                refreshConversations();
                break;
        }
    }

    public void onEvent(LogoutEvent event)
    {
      // Posted by MyApplication.logout(), so a full logout closes this screen.
      finish();
    }

    public void onClick(View v) {
      switch(v.getId()) {
        // 点击 联系人
        case R.id.tab_contacts:
          // Mode 0 is the contacts view and mode 1 the chats view; the indicators and text colors
          // swap to match.
          this.cartFragment.setMode(0);
          contactsIndicator.setVisibility(View.VISIBLE);
          chatIndicator.setVisibility(View.GONE);
          contactsTabText.setTextColor(getResources().getColor(R.color.toolbar_icon_on));
          chatTabText.setTextColor(getResources().getColor(R.color.toolbar_icon_off));
          break;
        // 点击 聊天
        case R.id.tab_chats:
          this.cartFragment.setMode(1);
          chatIndicator.setVisibility(View.VISIBLE);
          contactsIndicator.setVisibility(View.GONE);
          chatTabText.setTextColor(getResources().getColor(R.color.toolbar_icon_on));
          contactsTabText.setTextColor(getResources().getColor(R.color.toolbar_icon_off));
          break;
      }
    }

}
