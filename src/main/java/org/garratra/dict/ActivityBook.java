/*
 * Shows the user's saved favorite words, loaded from Realm through VocabularyRepository and sorted
 * by date or by key, using a sort mode that is stored in HistoryRecorder. The items result set and
 * the parallel selected flag array are shared state. refreshList rebuilds both, and the adapter,
 * edit mode, select-all and delete all index them by the same row position. Tapping a row opens
 * ActivityMain for that word. A long press shows a blurred snapshot of the page with a detail
 * panel, which closes again when the finger lifts or the touch is cancelled. While the user
 * scrolls, an index label shows the month or initial letter of the first visible row, and a
 * delayed handler post takes it away after three seconds.
 */
package org.garratra.dict;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.c.a_2;
import com.rey.material.widget.CheckBox;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.garratra.analytics.Analytics;
import org.garratra.database.VocabularyRepository;
import org.garratra.data.VocabularyItem;
import org.garratra.data.VocabularyItemFavorite;
import org.garratra.ui.BitmapBlur;
import org.garratra.ui.ColorTheme;
import org.garratra.settings.HistoryRecorder;
import org.garratra.utils.AudioPlayer;
import org.garratra.utils.AudioPlayer2;
import org.garratra.utils.DimenUtil;
import org.garratra.utils.ToastUtil;
import org.garratra.utils.UtilFont;
import org.garratra.views.EventListView;

public class ActivityBook extends AppCompatActivity {

	/**
	 * Set to this activity in onResume and cleared in onDestroy, so other code can reach the live
	 * instance through getCurrent; visible tracks whether the activity is between onResume and
	 * onPause.
	 */
	private static ActivityBook current;
	public static boolean visible = false;

	public static ActivityBook getCurrent() {
		return current;
	}

	private String tag = getClass().getSimpleName();
	private Context context;
	private Handler handler;
	private ColorTheme colorTheme;

	private LinearLayout contentLayout;
	private LinearLayout emptyLayout;
	private LinearLayout headerLayout;

	private TextView titleText;
	private TextView filterText;

	private TextView editText;
	private TextView doneText;
	private TextView selectAllText;
	private TextView deleteText;

	private LinearLayout indexLayout;
	private TextView indexText;

	private EventListView listView;

	private FrameLayout blurLayout;
	private ImageView blurImage;
	private Bitmap blurBitmap;

	private LinearLayout detailLayout;
	private TextView keyText;
	private TextView type1Text;
	private TextView type2Text;
	private TextView type3Text;
	private TextView explain1Text;
	private TextView explain2Text;
	private TextView explain3Text;

	private Interpolator interpolator = new DecelerateInterpolator(2.2f);

	private ItemAdapter adapter;
	private PopupMenu popupMenu;
	/**
	 * Live Realm results in the current sort order; selected must always have the same length, so
	 * every reload of items also reallocates selected.
	 */
	private RealmResults<VocabularyItemFavorite> items;

	/**
	 * Holds either sortByDate (0) or sortByAlpha (1). refreshList turns 0 into the "date" ordering
	 * and any other value into "key".
	 */
	private int sortMode = 0;
	private final int sortByDate = 0;
	private final int sortByAlpha = 1;

	private DateFormat dateFormat;
	private SimpleDateFormat monthFormat;
	/**
	 * One checkbox flag per item, indexed by adapter position. It is reset to all false by
	 * refreshList and whenever edit mode is entered.
	 */
	private boolean[] selected;

	private boolean editMode = false;

	private AudioPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. initFields must run first because bindViews uses context and
		// colorTheme. refreshList must load items before updateIndexLabel(0) can read the first
		// row.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z);
		initFields();
		bindViews();
		bindListeners();
		refreshList();
		updateIndexLabel(0);
		hideIndex();
	}

	private void initFields() {
		context = this;
		handler = new Handler();
		colorTheme = ColorTheme.create(this, true, false, 0, 0);
		// Two formats are in use: the full "yyyy/MM/dd" form for each row's date line, and
		// "yyyy-MM" for the scroll index label, so every row from the same month shares one label.
		dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		player = new AudioPlayer(context);
		monthFormat = new SimpleDateFormat("yyyy-MM");
		// The sort mode is restored from HistoryRecorder, so the last sort choice is kept across
		// launches.
		sortMode = HistoryRecorder.getInstance().getSortMode();
	}

	private void bindViews() {

		listView = (EventListView) findViewById(R.id.di);

		blurLayout = (FrameLayout) findViewById(R.id.dk);
		blurImage = (ImageView) findViewById(R.id.dl);

		blurLayout = (FrameLayout) findViewById(R.id.dk);
		blurImage = (ImageView) findViewById(R.id.dl);
		contentLayout = (LinearLayout) findViewById(R.id.d8);
		emptyLayout = (LinearLayout) findViewById(R.id.dj);
		headerLayout = (LinearLayout) findViewById(R.id.d9);

		detailLayout = (LinearLayout) findViewById(R.id.dn);
		keyText = (TextView) findViewById(2131689648);
		type1Text = (TextView) findViewById(R.id.dp);
		type2Text = (TextView) findViewById(R.id.dr);
		type3Text = (TextView) findViewById(R.id.dt);
		explain1Text = (TextView) findViewById(R.id.dq);
		explain2Text = (TextView) findViewById(R.id.ds);
		explain3Text = (TextView) findViewById(R.id.du);

		titleText = (TextView) findViewById(R.id.da);
		filterText = (TextView) findViewById(R.id.dd);
		editText = (TextView) findViewById(R.id.de);
		doneText = (TextView) findViewById(R.id.df);
		selectAllText = (TextView) findViewById(R.id.dc);
		deleteText = (TextView) findViewById(R.id.db);

		indexLayout = (LinearLayout) findViewById(R.id.dg);
		indexText = (TextView) findViewById(R.id.dh);

		filterText.setTypeface(UtilFont.loadTypeface(context, "font/vt_dic.ttf"));
		editText.setTypeface(UtilFont.loadTypeface(context, "font/vt_dic.ttf"));
		selectAllText.setTypeface(UtilFont.loadTypeface(context, "font/vt_dic.ttf"));
		deleteText.setTypeface(UtilFont.loadTypeface(context, "font/vt_dic.ttf"));

		// The header is sized to the status bar height so the content sits below the system bar;
		// this step is skipped when no theme could be created.
		if (colorTheme != null) {
			headerLayout.getLayoutParams().height = colorTheme.getConfig().getStatusBarHeight();
			headerLayout.requestLayout();
		}

		a_2
		  .a(detailLayout)
		  .a(0)
		  .c(1.28f)
		  .b(1.28f)
		  .d(0f)
		  .a();

	}

	private void bindListeners() {

		listView.setOnEvent(new EventListView.OnFirstItemChangedListener() {
			@Override
			public void onFirstItemChanged(int firstVisibleItem) {
				updateIndexLabel(firstVisibleItem);
			}
		});

		filterText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSortMenu();
				Analytics.getInstance().sendEvent("page book", "filter click");
			}
		});

		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setEditMode(true);
				Analytics.getInstance().sendEvent("page book", "actionbar edit");
			}
		});

		doneText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setEditMode(false);
				Analytics.getInstance().sendEvent("page book", "actionbar done");
			}
		});

		deleteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteSelected();
			}
		});

		selectAllText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAll(!allSelected());
			}
		});

	}

	private void refreshList() {
		// Each call replaces items and throws away any checkbox state, so after a sort change or a
		// delete every row starts unselected.
		items = VocabularyRepository.getFavorites(sortMode == 0 ? "date" : "key");
		selected = new boolean[items.size()];
		// The empty placeholder is shown by alpha rather than visibility: 1 when there are no
		// favorites, 0 otherwise.
		emptyLayout.setAlpha(items.size() == 0 ? 1 : 0);
		// The header and footer spacers are added only on the first call; adding them on later
		// calls would stack extra spacers. Later calls only notify the existing adapter.
		if (adapter == null) {
			adapter = new ItemAdapter(context);

			View viewL = new View(context);
			View viewR = new View(context);

			listView.addHeaderView(viewL, null, false);
			listView.addFooterView(viewR, null, false);

			// Each spacer is full width (-1) and 32dp tall, and it was added as not selectable,
			// which pads the top and bottom of the list.
			viewL.setLayoutParams(new AbsListView.LayoutParams(-1, (int) DimenUtil.dpToPx(context, 32)));
			viewR.setLayoutParams(new AbsListView.LayoutParams(-1, (int) DimenUtil.dpToPx(context, 32)));

			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Jumps back to the top so the index label for position 0 matches what is on screen.
		listView.setSelection(0);
	}

	private void showSortMenu() {

		// The popup is built once and reused. Menu item 0 selects date order and item 1 selects
		// alphabetical order.
		if (popupMenu == null) {
			popupMenu = new PopupMenu(ActivityBook.this, filterText);
			popupMenu.getMenu().add(getString(R.string.bp));
			popupMenu.getMenu().add(getString(R.string.bo));

			popupMenu.getMenu().getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					// Nothing happens if the chosen mode is already active. Otherwise the new mode
					// is saved, the list is reloaded, and the index label is reset to the first
					// row.
					if (sortMode != sortByDate) {
						Analytics.getInstance().sendEvent("page book", "filter by date");
						HistoryRecorder.getInstance().setSortMode(0);
						sortMode = sortByDate;
						refreshList();
						a_2.a(listView).a(0).d(0f).a();
						a_2.a(listView).a(640).d(1f).a();
						updateIndexLabel(0);
					}
					// Returning false leaves the menu item unconsumed, so normal menu handling
					// (such as dismissing the popup) still happens.
					return false;
				}
			});

			popupMenu.getMenu().getItem(1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					if (sortMode != sortByAlpha) {
						Analytics.getInstance().sendEvent("page book", "filter by alphabet");
						HistoryRecorder.getInstance().setSortMode(1);
						sortMode = sortByAlpha;
						refreshList();
						a_2.a(listView).a(0).d(0f).a();
						a_2.a(listView).a(640).d(1f).a();
						updateIndexLabel(0);
					}
					return false;
				}
			});
		}

		popupMenu.show();
	}

	private void showIndexTemporarily() {
		// Any pending delayed run is cancelled first, so repeated scroll events restart the timer.
		// For example, events 2 seconds apart push the delayed run to 3 seconds after the last
		// event.
		handler.removeCallbacksAndMessages(null);

		a_2
		  .a(indexLayout)
		  .a(120)
		  .d(1)
		  .a();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				a_2
				  .a(indexLayout)
				  .a(360)
				  .d(0)
				  .a();
			}
		}, 3000);
	}

	private void hideIndex() {
		a_2
		  .a(indexLayout)
		  .a(0)
		  .d(0)
		  .a();
	}

	/**
	 * The pos argument is the first visible item index that EventListView passes in, and it is
	 * used directly as an index into items.
	 */
	private void updateIndexLabel(int pos) {
		try {
			if (sortMode == sortByDate) {
				// In date mode the label is the item's month in "yyyy-MM" form. In alphabetical
				// mode it is the first character of the key in upper case, so a key of "apple"
				// gives "A".
				indexText.setText(monthFormat.format(items.get(pos).getDate()));
			} else {
				indexText.setText(items.get(pos).getKey().substring(0, 1).toUpperCase());
			}

			// This flag is true when there are no items, so a non-empty list goes to
			// showIndexTemporarily.
			boolean hasData = (items == null || items.size() == 0);
			if (!hasData) {
				showIndexTemporarily();
			} else {
				a_2
				  .a(indexLayout)
				  .a(360)
				  .d(0)
				  .a();
			}
		} catch (Exception e) {
			indexText.setText(null);
			a_2
			  .a(indexLayout)
			  .a(360)
			  .d(0)
			  .a();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.i(tag, "onNewIntent");
		super.onNewIntent(intent);
	}

	private void openMainWithKey(String key) {
		// ActivityMain receives the word under the "ISK" extra and the fixed value 3 under "IS",
		// with a fade transition in both directions.
		Intent intent = new Intent(context, ActivityMain.class);
		intent.putExtra("ISK", key);
		intent.putExtra("IS", 3);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	private void setEditMode(boolean isEditMode) {
		// Calls that ask for the mode already in effect do nothing, so entering edit mode twice
		// does not clear an existing selection.
		if (isEditMode != this.editMode) {
			this.editMode = isEditMode;

			if (isEditMode)
				selected = new boolean[items.size()];

			// Edit mode swaps the header: the title, sort and edit controls are hidden, and the
			// done, select-all and delete controls are shown. The adapter refresh then redraws
			// each row's checkbox and pronunciation area.
			titleText.setVisibility(editMode ? View.GONE : View.VISIBLE);
			filterText.setVisibility(editMode ? View.GONE : View.VISIBLE);
			editText.setVisibility(editMode ? View.GONE : View.VISIBLE);
			doneText.setVisibility(editMode ? View.VISIBLE : View.GONE);
			selectAllText.setVisibility(editMode ? View.VISIBLE : View.GONE);
			deleteText.setVisibility(editMode ? View.VISIBLE : View.GONE);
			adapter.notifyDataSetChanged();
		}
	}

	private void showExplain(VocabularyItemFavorite item, boolean isShow) {

		// The detail panel is updated in both directions. Text is filled in only when showing.
		a_2
		  .a(detailLayout)
		  .a(360)
		  .a(interpolator)
		  .c(isShow ? 1f : 1.28f)
		  .b(isShow ? 1f : 1.28f)
		  .d(isShow ? 1f : 0f)
		  .a();

		if (isShow) {

			if (item == null) {

				type1Text.setText(null);
				type2Text.setText(null);
				type3Text.setText(null);

				explain1Text.setText(null);
				explain2Text.setText(null);
				explain3Text.setText(null);

			} else {

				keyText.setText(item.getKey());
				type1Text.setText(item.getType1());
				type2Text.setText(item.getType2());
				type3Text.setText(item.getType3());

				String r1 = item.getExplain1();
				String r2 = item.getExplain2();
				String r3 = item.getExplain3();

				// An explanation counts as present only if it is non-null and non-empty; otherwise
				// its view is set to null text.
				boolean e1 = (r1 != null && !r1.isEmpty());
				boolean e2 = (r2 != null && !r2.isEmpty());
				boolean e3 = (r3 != null && !r3.isEmpty());

				// Full-width semicolons separate senses, so each one becomes a line break before
				// trimming. For example, "a；b" is shown as "a" and "b" on two lines.
				explain1Text.setText(e1 ? r1.replaceAll("；", "\n").trim() : null);
				explain2Text.setText(e2 ? r2.replaceAll("；", "\n").trim() : null);
				explain3Text.setText(e3 ? r3.replaceAll("；", "\n").trim() : null);
			}

		}
	}

	private void setBlur(boolean isShow) {

		a_2.a(blurLayout).b();

		// Any earlier snapshot is recycled before a new one is taken, so at most one captured
		// bitmap is held at a time.
		if (blurBitmap != null && !blurBitmap.isRecycled()) {
			blurBitmap.recycle();
			blurBitmap = null;
		}

		if (isShow) {
			// The drawing cache is enabled only long enough to copy it with createBitmap. The copy
			// stays valid after the cache is disabled, and it is blurred with radius 25 into
			// blurImage.
			contentLayout.setDrawingCacheEnabled(true);
			blurBitmap = Bitmap.createBitmap(contentLayout.getDrawingCache());
			contentLayout.setDrawingCacheEnabled(false);
			blurImage.setImageBitmap(BitmapBlur.blur(context, blurBitmap, 25));
		}

		a_2
		  .a(blurLayout)
		  .a(360)
		  .d(isShow ? 1f : 0f)
		  .a();
	}

	/**
	 * Returns true only in edit mode, with a non-empty list and every flag in selected set. The
	 * header label and the select-all toggle use this result.
	 */
	private boolean allSelected() {

		if (!editMode)
			return false;

		if (items == null || items.size() == 0)
			return false;

		if (selected == null)
			return false;

		for (int i = 0; i < selected.length; i++) {
			if (!selected[i])
				return false;
		}

		return true;
	}

	private void selectAll(boolean select) {

		if (!editMode)
			return;

		if (items == null || items.size() == 0)
			return;

		if (selected == null)
			return;

		// Select-all and deselect-all share this path. The argument comes from !allSelected(), so
		// a second press after a full selection clears all rows.
		Analytics.getInstance().sendEvent("page book", "actionbar select all", select ? "true" : "false");

		// The label switches between the cd and ce strings to match the new state; the per-row
		// checkbox listener keeps it up to date the same way.
		selectAllText.setText(getString(select ? R.string.cd : R.string.ce));

		for (int i = 0; i < selected.length; i++)
			selected[i] = select;

		adapter.notifyDataSetChanged();
	}

	private void deleteSelected() {

		if (!editMode)
			return;

		if (items == null || items.size() == 0)
			return;

		if (selected == null)
			return;

		boolean selectedAny = false;

		for (int i = 0; i < selected.length; i++) {
			if (selected[i]) {
				selectedAny = true;
				break;
			}
		}

		// If no row is checked, a toast is shown and a delete with count "0" is logged, and Realm
		// is never opened.
		if (!selectedAny) {
			ToastUtil.show(context, context.getString(R.string.b9), 1);
			Analytics.getInstance().sendEvent("page book", "actionbar delete", "0");
			return;
		}

		// All removals happen inside one Realm transaction, which is committed and then closed
		// before refreshList reloads the results.
		Realm realm = Realm.getInstance(context);
		int removeCount = 0;
		realm.beginTransaction();
		// iterate backwards so removals do not shift the remaining indices
		for (int i = items.size() - 1; i >= 0; i--) {
			if (selected[i]) {
				items.get(i).removeFromRealm();
				removeCount++;
			}
		}
		Analytics.getInstance().sendEvent("page book", "actionbar delete", String.valueOf(removeCount));
		realm.commitTransaction();
		realm.close();

		// Edit mode stays on after deleting; refreshList only gives the remaining rows fresh,
		// cleared flags.
		refreshList();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(tag, "onPause");
		// Leaving the screen stops the shared AudioPlayer2 singleton and pauses this screen's own
		// player; onResume resumes the player.
		AudioPlayer2.getInstance().stop();
		visible = false;
		player.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(tag, "onResume");
		visible = true;
		current = this;
		player.resume();
		Analytics.getInstance().sendScreen("page book");
	}

	@Override
	protected void onDestroy() {
		current = null;
		Log.i(tag, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// The first back press while editing only leaves edit mode. Only a back press outside edit
		// mode closes the activity.
		if (editMode) {
			setEditMode(false);
			Analytics.getInstance().sendEvent("page book", "onBack close edit mode");
		} else {
			Analytics.getInstance().sendEvent("page book", "onBack");
			closeSelf();

		}

	}

	public void closeSelf() {
		Log.i(tag, "finishSelf");
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Binds each position to a favorite read straight from the outer items field, and uses the
	 * outer selected, editMode and sortMode fields to decide how each row looks.
	 */
	public class ItemAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;

		public ItemAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			if (items == null)
				return 0;
			return items.size();
		}

		@Override
		public Object getItem(int index) {
			// Returns the position itself rather than the favorite; getView reads
			// items.get(position) directly.
			return index;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {

			ViewHolder vh;
			View view;

			// New rows are inflated once and their views are cached in a ViewHolder stored as the
			// tag. Recycled rows reuse it, so the typefaces are set only at inflate time.
			if (convertView == null) {

				vh = new ViewHolder();
				view = inflater.inflate(R.layout.an, null);

				vh.root = (LinearLayout) view.findViewById(R.id.ga);
				vh.typeText = (TextView) view.findViewById(R.id.gb);
				vh.explainText = (TextView) view.findViewById(R.id.gc);
				vh.dateText = (TextView) view.findViewById(R.id.gd);
				vh.keyText = (TextView) view.findViewById(R.id.da);
				vh.checkBox = (CheckBox) view.findViewById(R.id.ge);
				vh.normalLayout = (LinearLayout) view.findViewById(R.id.eb);

				vh.usLayout = (LinearLayout) view.findViewById(R.id.gf);
				vh.ukLayout = (LinearLayout) view.findViewById(R.id.gh);
				vh.normalButtonLayout = (LinearLayout) view.findViewById(R.id.gj);

				((TextView) view.findViewById(R.id.gg)).setTypeface(UtilFont.loadTypeface(context, "font/vt_dic.ttf"));
				((TextView) view.findViewById(R.id.gi)).setTypeface(UtilFont.loadTypeface(context, "font/vt_dic.ttf"));
				((TextView) view.findViewById(R.id.gk)).setTypeface(UtilFont.loadTypeface(context, "font/vt_dic.ttf"));

				vh.root.setHapticFeedbackEnabled(false);

				view.setTag(vh);

			} else {
				vh = (ViewHolder) convertView.getTag();
				view = convertView;
			}

			final VocabularyItemFavorite item = items.get(position);

			vh.keyText.setText(item.getKey());

			{
				// The shown explanation is the first non-null of explain1, explain2 and explain3.
				// The if-chain below applies the same order, because its last assignment comes
				// from the highest-priority non-null field.
				String result = (item.getExplain1() != null) ? item.getExplain1() : ((item.getExplain2() != null) ? item.getExplain2() : (item.getExplain3() != null ? item.getExplain3() : "")).trim();
				vh.explainText.setText(result);
			}

			if (item.getExplain3() != null)
				vh.explainText.setText(item.getExplain3());
			if (item.getExplain2() != null)
				vh.explainText.setText(item.getExplain2());
			if (item.getExplain1() != null)
				vh.explainText.setText(item.getExplain1());

			final CheckBox checkBox = vh.checkBox;
			vh.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
			// The old listener is removed before the recycled checkbox is set. Otherwise the
			// listener from this view's previous position would fire and write into the wrong
			// selected slot.
			vh.checkBox.setOnCheckedChangeListener(null);
			// This indexes selected by position, so it relies on selected being as long as items,
			// which refreshList guarantees.
			vh.checkBox.setCheckedImmediately(selected[position]);
			vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
					selected[position] = isChecked;
					selectAllText.setText(getString(allSelected() ? R.string.cd : R.string.ce));
				}
			});

			// The per-row date line is shown only in date order; in alphabetical order the rows
			// show just the word and its explanation.
			vh.dateText.setVisibility(sortMode == sortByDate ? View.VISIBLE : View.GONE);
			vh.dateText.setText(dateFormat.format(item.getDate()));

			{

				vh.normalLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);

				boolean pus = (item.getPronunciation_us() != null && !item.getPronunciation_us().trim().isEmpty());
				boolean puk = (item.getPronunciation_uk() != null && !item.getPronunciation_uk().trim().isEmpty());

				boolean pusMp3 = (item.getPronunciation_us_mp3() != null && !item.getPronunciation_us_mp3().trim().isEmpty());
				boolean pukMp3 = (item.getPronunciation_uk_mp3() != null && !item.getPronunciation_uk_mp3().trim().isEmpty());

				// A US or UK button appears only when the matching mp3 field is non-blank after
				// trimming. The generic pronounce button appears only when neither is present.
				vh.usLayout.setVisibility(pusMp3 ? View.VISIBLE : View.GONE);
				vh.ukLayout.setVisibility(pukMp3 ? View.VISIBLE : View.GONE);
				vh.normalButtonLayout.setVisibility((pusMp3 || pukMp3) ? View.GONE : View.VISIBLE);

				vh.usLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The favorite is converted with VocabularyItem.valueOf before the player
						// is given it.
						player.setItem(VocabularyItem.valueOf(item));
						player.playUs();
						Analytics.getInstance().sendEvent("page book", "pronounce us", item.getKey());
					}
				});

				vh.ukLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						player.setItem(VocabularyItem.valueOf(item));
						player.playUk();
						Analytics.getInstance().sendEvent("page book", "pronounce uk", item.getKey());
					}
				});

				vh.normalButtonLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						player.setItem(VocabularyItem.valueOf(item));
						player.playNormal();
						Analytics.getInstance().sendEvent("page book", "pronounce normal", item.getKey());
					}
				});

			}

			vh.root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i("listivew", "onItemClick");
					// In edit mode a tap toggles the checkbox, and its change listener updates
					// selected and the select-all label; outside edit mode the tap opens the word.
					if (editMode) {
						checkBox.setChecked(!checkBox.isChecked());
					} else {
						Analytics.getInstance().sendEvent("page book", "list item click", item.getKey());
						openMainWithKey(item.getKey());
					}
				}
			});

			vh.root.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					Log.i("listivew", "onItemLongClick");
					// The blurred preview and detail panel open only outside edit mode. Returning
					// true in every case consumes the long press, so the click listener does not
					// also fire.
					if (!editMode) {
						setBlur(true);
						showExplain(item, true);
						Analytics.getInstance().sendEvent("page book", "list item long click", item.getKey());
					}
					return true;
				}
			});

			vh.root.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						Log.i("listivew", "DONW");
						break;
					// Releasing or cancelling a touch always removes the blur and detail panel.
					// This is what ends the press-and-hold preview started by the long click.
					case MotionEvent.ACTION_UP:
						Log.i("listivew", "UP");
						setBlur(false);
						showExplain(null, false);
						break;
					case MotionEvent.ACTION_CANCEL:
						Log.i("listivew", "CANCEL");
						setBlur(false);
						showExplain(null, false);
						break;
					default:
						Log.i("listivew", "action" + event.getAction());
						break;
					}
					// Returning false lets the same touch go on to the click and long-click
					// listeners.
					return false;
				}
			});

			return view;
		}

	}

	/**
	 * Caches one row's child views so getView does not repeat findViewById on recycled rows.
	 */
	static class ViewHolder {

		public LinearLayout root;

		public TextView typeText;
		public TextView keyText;
		public TextView explainText;
		public TextView dateText;

		public CheckBox checkBox;

		public LinearLayout normalLayout;
		public LinearLayout usLayout;
		public LinearLayout ukLayout;
		public LinearLayout normalButtonLayout;

	}

}
