package model;

/** A server reply, parsed by Gson; nothing reads its fields. */
public class UserResponse {
}
