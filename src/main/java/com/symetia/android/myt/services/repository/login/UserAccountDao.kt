/*
 * Room DAO for the user_account table, with AuthStateConverter applied so the stored auth state
 * can be read and written. Rows are found by userName or by the activeState flag. Inserts replace
 * on conflict, and update and delete match rows by primary key.
 */
package com.symetia.android.myt.services.repository.login

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update

import com.symetia.android.myt.services.model.AuthStateConverter
import com.symetia.android.myt.services.model.UserAccount

@Dao
@TypeConverters(AuthStateConverter::class)
interface UserAccountDao {
    @Query("SELECT * FROM user_account")
    fun getAllUsers(): List<UserAccount>

    @Query("SELECT * FROM user_account where userName = :key")
    fun getUserAccountDetails(key: String): UserAccount?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserDetails(userAccount: UserAccount): Long

    /**
     * No WHERE clause, so this sets activeState on every row.
     */
    @Query("UPDATE user_account SET activeState= :state ")
    fun updateState(state: Boolean)

    /**
     * Returns one row; if several are active, Room returns the first row read.
     */
    @Query("SELECT * FROM user_account where activeState = :key")
    fun getUserByStatus(key: Boolean): UserAccount?

    @Query("UPDATE user_account SET activeState= :state where userName= :userName")
    fun updateStateForUser(state: Boolean, userName: String): Long

    /**
     * Deletes every row in the table.
     */
    @Query("DELETE FROM user_account")
    fun delete()

    /**
     * Matches by primary key and returns the count of rows changed; deleteUsers below returns its
     * count the same way.
     */
    @Update
    fun updateAuthState(userAccount: UserAccount): Int

    @Delete
    fun deleteUsers(userAccounts: List<UserAccount>): Int

}
