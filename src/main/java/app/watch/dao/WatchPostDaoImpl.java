/*
 * Room DAO implementation that stores browsing-history posts as table rows and reads them back.
 * The constructor builds two reusable helpers: an insertion adapter that binds every entity field
 * to a fixed column position, and a shared statement for the collected-flag update. insert and
 * updateCollected run their writes inside a transaction on the same RoomDatabase. queryPage runs a
 * one-off query and rebuilds each entity from the cursor, and count2 does the same for a single
 * integer. The converter fields are shared by the write and read paths, so a JSON column written
 * by bind is parsed back by the same converter in queryPage.
 */
package app.watch.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meizu.myplusbase.net.bean.CommentData;
import com.meizu.myplusbase.net.bean.PostEnrollBean;
import com.meizu.myplusbase.net.bean.PostPicInfo;
import com.meizu.myplusbase.net.bean.PostVoteBean;
import com.meizu.myplusbase.net.bean.ShortLocation;
import com.meizu.myplusbase.net.bean.UserItemData;

import app.db.converters.CommentListConverter;
import app.db.converters.IntArrayConverter;
import app.db.converters.LongArrayConverter;
import app.db.converters.PostEnrollConverter;
import app.db.converters.PostPicListConverter;
import app.db.converters.PostVoteConverter;
import app.db.converters.ShortLocationConverter;
import app.db.converters.UserItemConverter;
import data.history.WatchPostHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps WatchPostHistory to galtanor_watch_post_history: insert or replace, ten-row pages by
 * watchTime, a row count, and the collected flag update.
 */
@SuppressWarnings("unchecked")
public final class WatchPostDaoImpl implements WatchHistoryDao {
  /**
   * Every read and write goes through this database. It supplies the transactions, the
   * suspending-transaction check and the statements used below.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call. Its SQL uses INSERT OR REPLACE,
   * so a row that clashes on a key is overwritten instead of raising a constraint error.
   */
  public final EntityInsertionAdapter<WatchPostHistory> __insertionAdapterOfWatchPostHistory;

  /**
   * Each converter turns one object-valued field into a JSON string column and back. Because the
   * same instance serves bind and queryPage, the stored format always matches what is parsed on
   * read.
   */
  public final ShortLocationConverter __shortLocationConverter = new ShortLocationConverter();

  public final CommentListConverter __commentListConverter = new CommentListConverter();

  public final UserItemConverter __userItemConverter = new UserItemConverter();

  /**
   * Serves two columns, pics and videos, because both fields are List<PostPicInfo>.
   */
  public final PostPicListConverter __postPicListConverter = new PostPicListConverter();

  public final PostVoteConverter __postVoteConverter = new PostVoteConverter();

  /**
   * Converts the int[] polledIds field.
   */
  public final IntArrayConverter __intArrayConverter = new IntArrayConverter();

  public final PostEnrollConverter __postEnrollConverter = new PostEnrollConverter();

  /**
   * Converts the long[] topicIds field.
   */
  public final LongArrayConverter __longArrayConverter = new LongArrayConverter();

  /**
   * Reusable UPDATE for the collected column. updateCollected acquires it for one call and
   * releases it in finally so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCollected;

  public WatchPostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchPostHistory = new EntityInsertionAdapter<WatchPostHistory>(__db) {
      @Override
      public String createQuery() {
        // The 32 placeholders match the 32 names in the column list. bind fills them by position,
        // so the list order and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `galtanor_watch_post_history` (`id`,`watchTime`,`uid`,`content`,`format`,`forumId`,`forumName`,`location`,`locationId`,`title`,`comments`,`liked`,`status`,`viewCount`,`likeCount`,`member`,`createTime`,`lastUpdate`,`city`,`chpCommentCount`,`commentCount`,`pics`,`videos`,`poll`,`polledIds`,`enter`,`deviceName`,`markId`,`invisible`,`topicIds`,`collected`,`favCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchPostHistory value) {
        // Bind indexes are 1-based and follow the column list above: index 1 is id, index 2 is
        // watchTime, and so on up to favCount at 32.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWatchTime());
        stmt.bindLong(3, value.getUid());
        // A null String is bound as SQL NULL. queryPage checks isNull and restores the null, so
        // nullable text fields round-trip.
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getFormat());
        stmt.bindLong(6, value.getForumId());
        if (value.getForumName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getForumName());
        }
        // The converter's output is bound as text, or as NULL when it returns null. Whether an
        // empty object yields null is up to the converter.
        final String _tmp = __shortLocationConverter.toJson(value.getLocation());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        stmt.bindLong(9, value.getLocationId());
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        final String _tmp_1 = __commentListConverter.toJson(value.getComments());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // The nullable Boolean is stored with three states: null becomes NULL, true becomes 1 and
        // false becomes 0. queryPage reverses this, so a stored NULL comes back as null, not
        // false.
        final Integer _tmp_2;
        if (value.getLiked() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getLiked() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getViewCount());
        stmt.bindLong(15, value.getLikeCount());
        final String _tmp_3 = __userItemConverter.toJson(value.getMember());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        stmt.bindLong(17, value.getCreateTime());
        stmt.bindLong(18, value.getLastUpdate());
        if (value.getCity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCity());
        }
        stmt.bindLong(20, value.getChpCommentCount());
        stmt.bindLong(21, value.getCommentCount());
        final String _tmp_4 = __postPicListConverter.toJson(value.getPics());
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_4);
        }
        // Videos go through the pic-list converter too, so this column holds the same JSON shape
        // as pics.
        final String _tmp_5 = __postPicListConverter.toJson(value.getVideos());
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
        final String _tmp_6 = __postVoteConverter.toJson(value.getPoll());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_6);
        }
        final String _tmp_7 = __intArrayConverter.toJson(value.getPolledIds());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        final String _tmp_8 = __postEnrollConverter.toJson(value.getEnter());
        if (_tmp_8 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_8);
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeviceName());
        }
        stmt.bindLong(28, value.getMarkId());
        stmt.bindLong(29, value.getInvisible());
        final String _tmp_9 = __longArrayConverter.toJson(value.getTopicIds());
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_9);
        }
        // Same three-state Boolean encoding as liked, here for collected. updateCollected writes
        // only 0 or 1 to this column and never NULL.
        final Integer _tmp_10;
        if (value.getCollected() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getCollected() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_10);
        }
        // The last placeholder. A field added to the entity needs a new column name, a new
        // placeholder and a new bind here, all at matching positions.
        stmt.bindLong(32, value.getFavCount());
      }
    };
    // Parameter 1 is the collected value and parameter 2 is the row id. updateCollected binds them
    // in that order.
    this.__preparedStmtOfUpdateCollected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update galtanor_watch_post_history set collected = ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WatchPostHistory history) {
    // Fails fast when called from inside a suspending Room transaction. The blocking write then
    // runs in its own transaction: setTransactionSuccessful commits at endTransaction, and if the
    // adapter throws, endTransaction rolls back without it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchPostHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WatchPostHistory> queryPage(final int page) {
    // Newest watchTime comes first, in pages of ten, with the offset computed as page * 10. For
    // example, page 0 returns rows 1–10 and page 2 skips 20 rows and returns rows 21–30. Rows with
    // equal watchTime have no defined order among themselves.
    final String _sql = "select * from galtanor_watch_post_history order by watchTime desc limit 10 offset ? * 10";
    // Takes a pooled query object sized for one argument. The finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    // Reads outside any transaction and without a cancellation signal. The cursor is closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so the select * column order
      // does not matter. A missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "watchTime");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfForumId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumId");
      final int _cursorIndexOfForumName = CursorUtil.getColumnIndexOrThrow(_cursor, "forumName");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChpCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chpCommentCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfPics = CursorUtil.getColumnIndexOrThrow(_cursor, "pics");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
      final int _cursorIndexOfPolledIds = CursorUtil.getColumnIndexOrThrow(_cursor, "polledIds");
      final int _cursorIndexOfEnter = CursorUtil.getColumnIndexOrThrow(_cursor, "enter");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "markId");
      final int _cursorIndexOfInvisible = CursorUtil.getColumnIndexOrThrow(_cursor, "invisible");
      final int _cursorIndexOfTopicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "topicIds");
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final int _cursorIndexOfFavCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favCount");
      // Sized to the cursor's row count, which the LIMIT caps at ten.
      final List<WatchPostHistory> _result = new ArrayList<WatchPostHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchPostHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWatchTime;
        _tmpWatchTime = _cursor.getLong(_cursorIndexOfWatchTime);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpContent;
        // NULL text columns become null fields. Primitive columns such as format are read
        // directly, so a NULL there would come back as 0.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpFormat;
        _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
        final long _tmpForumId;
        _tmpForumId = _cursor.getLong(_cursorIndexOfForumId);
        final String _tmpForumName;
        if (_cursor.isNull(_cursorIndexOfForumName)) {
          _tmpForumName = null;
        } else {
          _tmpForumName = _cursor.getString(_cursorIndexOfForumName);
        }
        final ShortLocation _tmpLocation;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocation);
        }
        // The converter gets null whenever the column is NULL. What it returns for that case is
        // the converter's own choice.
        _tmpLocation = __shortLocationConverter.fromJson(_tmp);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final List<CommentData> _tmpComments;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfComments);
        }
        _tmpComments = __commentListConverter.fromJson(_tmp_1);
        final Boolean _tmpLiked;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLiked)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
        }
        // Reverses the three-state encoding from bind: NULL gives null, 0 gives false and any
        // other value gives true.
        _tmpLiked = _tmp_2 == null ? null : _tmp_2 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final UserItemData _tmpMember;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMember)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMember);
        }
        _tmpMember = __userItemConverter.fromJson(_tmp_3);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final int _tmpChpCommentCount;
        _tmpChpCommentCount = _cursor.getInt(_cursorIndexOfChpCommentCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final List<PostPicInfo> _tmpPics;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPics)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPics);
        }
        _tmpPics = __postPicListConverter.fromJson(_tmp_4);
        final List<PostPicInfo> _tmpVideos;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVideos)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfVideos);
        }
        _tmpVideos = __postPicListConverter.fromJson(_tmp_5);
        final PostVoteBean _tmpPoll;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPoll)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPoll);
        }
        _tmpPoll = __postVoteConverter.fromJson(_tmp_6);
        final int[] _tmpPolledIds;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPolledIds)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfPolledIds);
        }
        _tmpPolledIds = __intArrayConverter.fromJson(_tmp_7);
        final PostEnrollBean _tmpEnter;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfEnter)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfEnter);
        }
        _tmpEnter = __postEnrollConverter.fromJson(_tmp_8);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpMarkId;
        _tmpMarkId = _cursor.getLong(_cursorIndexOfMarkId);
        final int _tmpInvisible;
        _tmpInvisible = _cursor.getInt(_cursorIndexOfInvisible);
        final long[] _tmpTopicIds;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTopicIds)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTopicIds);
        }
        // topicIds is parsed by the long-array converter, the same one bind used to write it.
        _tmpTopicIds = __longArrayConverter.fromJson(_tmp_9);
        final Boolean _tmpCollected;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCollected)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfCollected);
        }
        _tmpCollected = _tmp_10 == null ? null : _tmp_10 != 0;
        final int _tmpFavCount;
        _tmpFavCount = _cursor.getInt(_cursorIndexOfFavCount);
        // The arguments are positional and must follow the WatchPostHistory constructor's
        // parameter order. Swapping two fields of the same type would compile but store values in
        // the wrong fields.
        _item = new WatchPostHistory(_tmpId,_tmpWatchTime,_tmpUid,_tmpContent,_tmpFormat,_tmpForumId,_tmpForumName,_tmpLocation,_tmpLocationId,_tmpTitle,_tmpComments,_tmpLiked,_tmpStatus,_tmpViewCount,_tmpLikeCount,_tmpMember,_tmpCreateTime,_tmpLastUpdate,_tmpCity,_tmpChpCommentCount,_tmpCommentCount,_tmpPics,_tmpVideos,_tmpPoll,_tmpPolledIds,_tmpEnter,_tmpDeviceName,_tmpMarkId,_tmpInvisible,_tmpTopicIds,_tmpCollected,_tmpFavCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a converter throws partway through, so neither the cursor nor the pooled
      // statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count2() {
    // Counts every row in the table with no filter. A caller can divide it by ten to find how many
    // pages queryPage can return.
    final String _sql = "select count(*) from galtanor_watch_post_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even for an empty table. The 0 fallback applies only if the cursor
      // has no first row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCollected(final long id, final boolean collected) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. For example, updateCollected(42, true) binds
    // 1 then 42, setting collected = 1 on the row whose id is 42.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollected.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = collected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an id with no matching row changes nothing and
      // reports no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, whether the update succeeded or threw, so the shared
      // statement is never left held.
      __preparedStmtOfUpdateCollected.release(_stmt);
    }
  }

  /**
   * Reports no converter classes, since the converters this DAO uses are created as its own
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
