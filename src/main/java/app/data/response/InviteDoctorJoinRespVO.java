package app.data.response;

/**
 * Answer of inviteJoinOrganization. The screen only needs the success itself, so no field is read.
 */
public class InviteDoctorJoinRespVO {
}
